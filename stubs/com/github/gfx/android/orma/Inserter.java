// Stand-in for Orma's Inserter: inserts models through the schema's INSERT and binder.
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteStatement;

public class Inserter<M> {
    private final OrmaConnection conn;
    private final Schema<M> schema;
    private final boolean deferred;
    private final SQLiteStatement statement;

    public Inserter(final OrmaConnection conn, final Schema<M> schema, final int conflictAlgorithm, final boolean deferred) {
        this.conn = conn;
        this.schema = schema;
        this.deferred = deferred;
        this.statement = conn.database.compileStatement(schema.getInsertStatement(conflictAlgorithm, deferred));
    }

    /** Inserts the model and returns its row id. */
    public long execute(final M model) {
        statement.clearBindings();
        schema.bindArgs(conn, statement, model, deferred);
        return statement.executeInsert();
    }
}
