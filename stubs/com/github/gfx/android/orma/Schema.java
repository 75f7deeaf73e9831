// Stand-in for Orma's Schema: what a generated table class tells the runtime.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public interface Schema<T> {
    /** The model class. */
    Class<T> getModelClass();

    /** The table name. */
    String getTableName();

    /** The escaped table name. */
    String getEscapedTableName();

    /** The escaped alias, or null. */
    String getEscapedTableAlias();

    /** The FROM clause of a select. */
    String getSelectFromTableClause();

    /** The result columns, in the order the row reader takes them. */
    String[] getDefaultResultColumns();

    /** CREATE TABLE. */
    String getCreateTableStatement();

    /** CREATE INDEX statements. */
    List<String> getCreateIndexStatements();

    /** Reads the cursor's current row into a model. */
    Object newModelFromCursor(OrmaConnection connection, Cursor cursor, int offset);

    /** INSERT for the conflict algorithm; deferred leaves the id out. */
    String getInsertStatement(int conflictAlgorithm, boolean deferred);

    /** Binds the model's values to the INSERT. */
    void bindArgs(OrmaConnection connection, SQLiteStatement statement, Object model, boolean deferred);

    /** The model's values as INSERT arguments. */
    Object[] convertToArgs(OrmaConnection connection, Object model, boolean deferred);
}
