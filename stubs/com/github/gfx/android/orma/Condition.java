// Part of the Orma runtime stand-in: the where clause and order that relations, selectors, updaters and deleters share.
package com.github.gfx.android.orma;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Condition<M, C> implements Cloneable {
    protected final OrmaConnection conn;
    private final StringBuilder where = new StringBuilder();
    private final List<String> whereArgs = new ArrayList<>();
    private String orderBy;

    protected Condition(final OrmaConnection conn) {
        this.conn = conn;
    }

    protected Condition(final Condition<M, ?> other) {
        this.conn = other.conn;
        this.where.append(other.where);
        this.whereArgs.addAll(other.whereArgs);
        this.orderBy = other.orderBy;
    }

    /** The schema of the table this works on. */
    public abstract Schema getSchema();

    /** Adds "column op ?" to the where clause, joined by AND. */
    @SuppressWarnings("unchecked")
    public C where(final ColumnDef<M, ?> column, final String operator, final Object value) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append(column.getQualifiedName()).append(' ').append(operator).append(" ?");
        whereArgs.add(String.valueOf(value));
        return (C) this;
    }

    /** Adds an ordering term, as a column's orderInAscending() or orderInDescending() gives it. */
    @SuppressWarnings("unchecked")
    public C orderBy(final String orderingTerm) {
        orderBy = orderBy == null ? orderingTerm : orderBy + ", " + orderingTerm;
        return (C) this;
    }

    protected final String whereClause() {
        return where.length() == 0 ? null : where.toString();
    }

    protected final String[] whereArgs() {
        return whereArgs.toArray(new String[0]);
    }

    @SuppressWarnings("unchecked")
    protected final List<M> select() {
        final Schema schema = getSchema();
        // The query never gets LIMIT, OFFSET, GROUP BY or HAVING here, though Orma's selectors
        // offer them.
        final StringBuilder sql = new StringBuilder("SELECT ").append(String.join(", ", schema.getDefaultResultColumns())).append(" FROM ").append(schema.getSelectFromTableClause());
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        final List<M> rows = new ArrayList<>();
        try (Cursor cursor = conn.database.rawQuery(sql.toString(), whereArgs())) {
            while (cursor.moveToNext()) {
                rows.add((M) schema.newModelFromCursor(conn, cursor, 0));
            }
        }
        return rows;
    }

    public Iterator<M> iterator() {
        return select().iterator();
    }

    /**
     * Loads every matching row just to test for none; Orma asks the database without building the
     * list.
     */
    public boolean isEmpty() {
        return select().isEmpty();
    }

    /**
     * Each call reruns the whole query and loads all rows; Orma's selector fetches only the row at
     * this offset.
     */
    public M get(final int position) {
        return select().get(position);
    }
}
