// Stand-in for Orma's Schema (obfuscated name i): what a generated table class tells the runtime.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public interface i<T> {
    /** The model class. */
    Class<T> a();

    /** The table name. */
    String b();

    /** The escaped table name. */
    String c();

    /** The escaped alias, or null. */
    String d();

    /** The FROM clause of a select. */
    String e();

    /** The result columns, in the order the row reader takes them. */
    String[] f();

    /** CREATE TABLE. */
    String g();

    /** CREATE INDEX statements. */
    List<String> h();

    /** Reads the cursor's current row into a model. */
    Object a(f connection, Cursor cursor, int offset);

    /** INSERT for the conflict algorithm; deferred leaves the id out. */
    String a(int conflictAlgorithm, boolean deferred);

    /** Binds the model's values to the INSERT. */
    void a(f connection, SQLiteStatement statement, Object model, boolean deferred);

    /** The model's values as INSERT arguments. */
    Object[] a(f connection, Object model, boolean deferred);
}
