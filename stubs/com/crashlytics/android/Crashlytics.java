// Stand-in for the Crashlytics kit: keeps its core, reports nothing.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public final class Crashlytics extends Kit {
    private final CrashlyticsCore core;

    private Crashlytics(final CrashlyticsCore core) {
        this.core = core;
    }

    public static final class Builder {
        private CrashlyticsCore core;

        public Builder core(final CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            // A null core stays null here; Crashlytics' builder supplies a default core instead.
            return new Crashlytics(core);
        }
    }
}
