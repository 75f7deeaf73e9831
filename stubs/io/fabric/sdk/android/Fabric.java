// Stand-in for Fabric: keeps the kits it is started with and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class Fabric {
    private static Fabric singleton;
    private final List<Kit> kits;

    private Fabric(final Kit[] kits) {
        this.kits = Arrays.asList(kits);
    }

    public static Fabric with(final Context context, final Kit... kits) {
        // Replaced every call; Fabric keeps its first instance.
        singleton = new Fabric(kits);
        return singleton;
    }
}
