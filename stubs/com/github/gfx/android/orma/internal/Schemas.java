// Stand-in for Orma's schema registry: registers a schema and hands it back.
package com.github.gfx.android.orma.internal;

import java.util.ArrayList;
import java.util.List;

public final class Schemas {
    private static final List<Object> schemas = new ArrayList<>();

    private Schemas() {
    }

    public static <T> T register(final T schema) {
        schemas.add(schema);
        return schema;
    }
}
