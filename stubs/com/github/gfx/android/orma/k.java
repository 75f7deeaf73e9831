// Stand-in for Orma's Updater (obfuscated name k): writes the values in a to the rows its where clause matches.
package com.github.gfx.android.orma;

import android.content.ContentValues;

public abstract class k<M, U extends k<M, ?>> extends Condition<M, U> {
    protected final ContentValues a;

    public k(final f conn) {
        super(conn);
        a = new ContentValues();
    }

    public k(final k<M, U> updater) {
        super(updater);
        a = new ContentValues(updater.a);
    }

    /** A copy of this updater. */
    public abstract k a();

    /** Updates the matching rows and returns how many changed. */
    public int execute() {
        return conn.database.update(j().c(), a, whereClause(), whereArgs());
    }
}
