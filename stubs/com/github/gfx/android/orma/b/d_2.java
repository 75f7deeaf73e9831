// Stand-in for Orma's schema registry (obfuscated name b.d_2): registers a schema and hands it back.
package com.github.gfx.android.orma.b;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    private static final List<Object> schemas = new ArrayList<>();

    private d_2() {
    }

    public static <T> T a(final T schema) {
        schemas.add(schema);
        return schema;
    }
}
