// Stand-in for Orma's Inserter (obfuscated name d_2): inserts models through the schema's INSERT and binder.
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteStatement;

public class d_2<M> {
    private final f conn;
    private final i<M> schema;
    private final boolean deferred;
    private final SQLiteStatement statement;

    public d_2(final f conn, final i<M> schema, final int conflictAlgorithm, final boolean deferred) {
        this.conn = conn;
        this.schema = schema;
        this.deferred = deferred;
        this.statement = conn.database.compileStatement(schema.a(conflictAlgorithm, deferred));
    }

    /** Inserts the model and returns its row id. */
    public long execute(final M model) {
        statement.clearBindings();
        schema.a(conn, statement, model, deferred);
        return statement.executeInsert();
    }
}
