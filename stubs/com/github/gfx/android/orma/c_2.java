// Stand-in for Orma's Deleter (obfuscated name c_2): deletes the rows its where clause matches.
package com.github.gfx.android.orma;

public abstract class c_2<M, D extends c_2<M, ?>> extends Condition<M, D> {
    public c_2(final f conn) {
        super(conn);
    }

    public c_2(final c_2<M, D> deleter) {
        super(deleter);
    }

    /** A copy of this deleter. */
    public abstract c_2 a();

    /** Deletes the matching rows and returns how many went. */
    public int execute() {
        return conn.database.delete(j().c(), whereClause(), whereArgs());
    }
}
