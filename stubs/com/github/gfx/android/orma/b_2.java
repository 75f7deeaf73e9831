// Stand-in for Orma's ColumnDef (obfuscated name b_2): a column's name, type and flags, its qualified name and orderings.
package com.github.gfx.android.orma;

import java.lang.reflect.Type;

public class b_2<M, T> {
    public static final int a = 1;
    public static final int b = 2;
    public static final int c = 4;
    public static final int d = 8;
    public static final int e_2 = 16;
    public static final int f = 32;

    public final i<M> schema;
    public final String name;
    public final Type type;
    public final String storageType;
    public final int flags;

    public b_2(final i<M> schema, final String name, final Type type, final String storageType, final int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storageType = storageType;
        this.flags = flags;
    }

    /** The column qualified by its table. */
    public String b() {
        return schema.c() + ".`" + name + "`";
    }

    /** Ascending order by this column. */
    public String c() {
        return b() + " ASC";
    }

    /** Descending order by this column. */
    public String d() {
        return b() + " DESC";
    }
}
