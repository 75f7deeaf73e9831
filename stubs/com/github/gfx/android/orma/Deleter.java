// Stand-in for Orma's Deleter: deletes the rows its where clause matches.
package com.github.gfx.android.orma;

public abstract class Deleter<M, D extends Deleter<M, ?>> extends Condition<M, D> {
    public Deleter(final OrmaConnection conn) {
        super(conn);
    }

    public Deleter(final Deleter<M, D> deleter) {
        super(deleter);
    }

    /** Deletes the matching rows and returns how many went. */
    public int execute() {
        return conn.database.delete(getSchema().getEscapedTableName(), whereClause(), whereArgs());
    }
}
