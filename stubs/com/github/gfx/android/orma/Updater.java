// Stand-in for Orma's Updater: writes the values in contents to the rows its where clause matches.
package com.github.gfx.android.orma;

import android.content.ContentValues;

public abstract class Updater<M, U extends Updater<M, ?>> extends Condition<M, U> {
    protected final ContentValues contents;

    public Updater(final OrmaConnection conn) {
        super(conn);
        contents = new ContentValues();
    }

    public Updater(final Updater<M, U> updater) {
        super(updater);
        contents = new ContentValues(updater.contents);
    }

    /** Updates the matching rows and returns how many changed. */
    public int execute() {
        return conn.database.update(getSchema().getEscapedTableName(), contents, whereClause(), whereArgs());
    }
}
