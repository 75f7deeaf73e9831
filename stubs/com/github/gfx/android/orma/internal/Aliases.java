// Stand-in for Orma's column path (Aliases.ColumnPath), the type of the schemas' unused constructors' argument.
package com.github.gfx.android.orma.internal;

public final class Aliases {
    private Aliases() {
    }

    public static final class ColumnPath {
        private ColumnPath() {
        }
    }
}
