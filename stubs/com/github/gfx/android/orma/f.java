// Stand-in for Orma's connection (obfuscated name f): opens the database and creates each schema's table and indexes.
package com.github.gfx.android.orma;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class f {
    final SQLiteDatabase database;

    public f(final g<?> builder, final List<i<?>> schemas) {
        database = builder.context.openOrCreateDatabase(builder.name, Context.MODE_PRIVATE, null);
        for (final i<?> schema : schemas) {
            if (!hasTable(schema.b())) {
                database.execSQL(schema.g());
                for (final String index : schema.h()) {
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
