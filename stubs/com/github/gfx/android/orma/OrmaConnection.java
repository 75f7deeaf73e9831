// Stand-in for Orma's connection: opens the database and creates each schema's table and indexes.
package com.github.gfx.android.orma;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class OrmaConnection {
    final SQLiteDatabase database;

    public OrmaConnection(final OrmaDatabaseBuilderBase<?> builder, final List<Schema<?>> schemas) {
        database = builder.context.openOrCreateDatabase(builder.name, Context.MODE_PRIVATE, null);
        for (final Schema<?> schema : schemas) {
            // An existing table is kept as it is, with no migration as Orma runs on open.
            if (!hasTable(schema.getTableName())) {
                database.execSQL(schema.getCreateTableStatement());
                for (final String index : schema.getCreateIndexStatements()) {
                    database.execSQL(index);
                }
            }
        }
    }

    private boolean hasTable(final String table) {
        try (Cursor cursor = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }
}
