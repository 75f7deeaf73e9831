/*
 * Maps History objects to the SQLite `history` table for Orma: it supplies the table and index
 * DDL, the result column list, the INSERT text, and the code that binds a model into a statement
 * or reads one back from a cursor. The column order, searchWord then id, is shared by columnNames,
 * newModelFromCursor, bindArgs, convertToArgs and the INSERT text, so all of them must change
 * together. The instance kept in INSTANCE is the one passed through Schemas.register.
 */
package net.talsato.dev.twiego.data.mute;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.internal.Schemas;
import com.github.gfx.android.orma.internal.Aliases;

/**
 * 検索語句の履歴を管理する
 */
public final class HistorySchema implements Schema {

    /**
     * Created and registered when the class loads; the value that Schemas.register returns is kept
     * as the shared instance.
     */
    public static final HistorySchema INSTANCE = Schemas.register(new HistorySchema());

    @NonNull
    @Override
    public final Class<History> getModelClass() {
        return History.class;
    }

    @Nullable
    private final String alias = null;

    @NonNull
    @Override
    public final String getTableName() {
        return "history";
    }

    @NonNull
    @Override
    public final String getEscapedTableName() {
        return "`history`";
    }

    /**
     * alias is always null, so getEscapedTableAlias() always returns null here.
     */
    @Nullable
    @Override
    public final String getEscapedTableAlias() {
        return alias != null ? "`" + alias + "`" : null;
    }

    @NonNull
    @Override
    public final String getSelectFromTableClause() {
        return "`history`";
    }

    /**
     * Delegates with a null column path, which the private constructor ignores; the column fields
     * are set by their initializers.
     */
    public HistorySchema() {
        this(null);
    }

    private HistorySchema(@Nullable final Aliases.ColumnPath config) {
    }

    /**
     * Must stay above columnNames, because field initializers run in text order and columnNames
     * calls getQualifiedName on this field and the next one.
     */
    public final ColumnDef<History, Long> idColumn = new HistoryIdColumn(this, this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT);

    public final ColumnDef<History, String> searchWordColumn = new HistorySearchWordColumn(this, this, "searchWord", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED);

    /**
     * Index 0 is searchWord and index 1 is id; newModelFromCursor reads the cursor at exactly
     * these positions.
     */
    private final String[] columnNames = {
            searchWordColumn.getQualifiedName(),
            idColumn.getQualifiedName()
    };

    @NonNull
    @Override
    public final String[] getDefaultResultColumns() {
        return columnNames;
    }

    @NonNull
    @Override
    public final String getCreateTableStatement() {
        // With SQLite AUTOINCREMENT, id values are not reused after deletes; searchWord has no NOT
        // NULL, which matches its NULLABLE flag.
        return "CREATE TABLE `history` (`searchWord` TEXT , `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @NonNull
    @Override
    public final List<String> getCreateIndexStatements() {
        return Arrays.asList("CREATE INDEX `index_searchWord_on_history` ON `history` (`searchWord`)");
    }

    /**
     * Reads fixed positions 0 and 1 and ignores start, so it relies on the cursor's columns
     * following columnNames; a NULL word is kept as null.
     */
    @NonNull
    @Override
    public final Object newModelFromCursor(@NonNull final OrmaConnection conn, @NonNull final Cursor cursor, final int start) {
        final History model = new History();
        model.searchWord = cursor.isNull(0) ? null : cursor.getString(0);
        model.id = cursor.getLong(1);
        return model;
    }

    /**
     * Placeholders are 1-based: 1 is searchWord and 2 is id. When updateAutoIncrementId is true,
     * the id is not bound, which matches the one-placeholder INSERT and lets SQLite assign the id.
     */
    @Override
    public final void bindArgs(@NonNull final OrmaConnection conn, @NonNull final SQLiteStatement stmt, @NonNull final Object o, final boolean updateAutoIncrementId) {
        final History model = (History) o;
        if (model.searchWord != null) {
            stmt.bindString(1, model.searchWord);
        } else {
            stmt.bindNull(1);
        }
        if (!updateAutoIncrementId) {
            stmt.bindLong(2, model.id);
        }
    }

    /**
     * Uses the same layout as bindArgs, but in an array: length 1 when updateAutoIncrementId is
     * true, otherwise length 2 with the id at index 1; a null word leaves slot 0 null.
     */
    @NonNull
    @Override
    public final Object[] convertToArgs(@NonNull final OrmaConnection conn, @NonNull final Object o, final boolean updateAutoIncrementId) {
        final History model = (History) o;
        final Object[] result = new Object[updateAutoIncrementId ? 1 : 2];
        if (model.searchWord != null) {
            result[0] = model.searchWord;
        }
        if (!updateAutoIncrementId) {
            result[1] = model.id;
        }
        return result;
    }

    /**
     * Codes 0 to 5 select plain INSERT, then OR ROLLBACK, ABORT, FAIL, IGNORE and REPLACE; any
     * other code throws IllegalArgumentException. For example, onConflict 5 with
     * updateAutoIncrementId false gives INSERT OR REPLACE INTO `history` (`searchWord`,`id`)
     * VALUES (?,?).
     */
    @NonNull
    @Override
    public final String getInsertStatement(final int onConflict, final boolean updateAutoIncrementId) {
        final StringBuilder result = new StringBuilder();
        result.append("INSERT");
        switch (onConflict) {
            case 0:
                break;
            case 1:
                result.append(" OR ROLLBACK");
                break;
            case 2:
                result.append(" OR ABORT");
                break;
            case 3:
                result.append(" OR FAIL");
                break;
            case 4:
                result.append(" OR IGNORE");
                break;
            case 5:
                result.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        if (updateAutoIncrementId) {
            result.append(" INTO `history` (`searchWord`) VALUES (?)");
        } else {
            result.append(" INTO `history` (`searchWord`,`id`) VALUES (?,?)");
        }
        return result.toString();
    }
}
