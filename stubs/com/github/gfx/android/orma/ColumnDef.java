// Stand-in for Orma's ColumnDef: a column's name, type and flags, its qualified name and orderings.
package com.github.gfx.android.orma;

import java.lang.reflect.Type;

public class ColumnDef<M, T> {
    public static final int PRIMARY_KEY = 1;
    public static final int AUTOINCREMENT = 2;
    public static final int AUTO_VALUE = 4;
    public static final int NULLABLE = 8;
    public static final int INDEXED = 16;
    public static final int UNIQUE = 32;

    public final Schema<M> schema;
    public final String name;
    public final Type type;
    public final String storageType;
    public final int flags;

    public ColumnDef(final Schema<M> schema, final String name, final Type type, final String storageType, final int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storageType = storageType;
        this.flags = flags;
    }

    /** The column qualified by its table. */
    public String getQualifiedName() {
        return schema.getEscapedTableName() + ".`" + name + "`";
    }

    /** Ascending order by this column. */
    public String orderInAscending() {
        return getQualifiedName() + " ASC";
    }

    /** Descending order by this column. */
    public String orderInDescending() {
        return getQualifiedName() + " DESC";
    }
}
