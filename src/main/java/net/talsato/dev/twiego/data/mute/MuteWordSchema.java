/*
 * Describes the MuteName table, which holds MuteWordRecord rows, to the Orma mapper: its name, two
 * columns, its create and index statements, cursor reading, and INSERT parameter binding. The
 * static block builds one instance and stores the result of registering it. The column order,
 * muteWord then id, is shared by getDefaultResultColumns, newModelFromCursor, bindArgs and
 * convertToArgs, so all of them must change together.
 */
package net.talsato.dev.twiego.data.mute;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;
import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;

public final class MuteWordSchema implements Schema {

    public static final MuteWordSchema INSTANCE;

    static {
        INSTANCE = Schemas.register(new MuteWordSchema());
    }

    @Nullable
    private final String alias;

    /**
     * The hint flags are bitwise-ORed: the id column is the primary key, is assigned automatically
     * and autoincrements, which matches the create statement.
     */
    public final ColumnDef<MuteWordRecord, Long> idColumn
            = new MuteWordIdColumn(this, this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT);

    /**
     * The SQL column is named MuteWord. INDEXED pairs with the index returned by
     * getCreateIndexStatements, and NULLABLE allows a null muteWord.
     */
    public final ColumnDef<MuteWordRecord, String> muteWordColumn
            = new MuteWordColumn(this, this, "MuteWord", String.class, "TEXT", ColumnDef.NULLABLE | ColumnDef.INDEXED);

    public MuteWordSchema() {
        this(null);
    }

    private MuteWordSchema(@Nullable Aliases.ColumnPath __setter) {
        // Both constructors leave alias null, so getEscapedTableAlias() always returns null.
        this.alias = null;
    }

    /**
     * This must stay below both column fields because field initializers run in textual order;
     * declared any earlier, the columns would still be null here.
     */
    private final String[] columnNames = new String[] {
        this.muteWordColumn.getQualifiedName(),
        this.idColumn.getQualifiedName()
    };

    @Override
    @NonNull
    public Class<MuteWordRecord> getModelClass() {
        return MuteWordRecord.class;
    }

    @Override
    @NonNull
    public String getTableName() {
        return "MuteName";
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`MuteName`";
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        return this.alias != null ? "`" + this.alias + "`" : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        return "`MuteName`";
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return this.columnNames;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        return "CREATE TABLE `MuteName` (`MuteWord` TEXT , `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList(
                "CREATE INDEX `index_MuteWord_on_MuteName` ON `MuteName` (`MuteWord`)"
        );
    }

    @NonNull
    @Override
    public Object newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        MuteWordRecord o = new MuteWordRecord();
        // Reads the fixed positions 0 and 1, in the muteWord-then-id order of
        // getDefaultResultColumns; an SQL NULL becomes a null muteWord.
        o.muteWord = (cursor.isNull(0) ? null : cursor.getString(0));
        o.id = cursor.getLong(1);
        return o;
    }

    /**
     * Builds the INSERT statement for the given conflict algorithm.
     */
    @Override
    @NonNull
    public String getInsertStatement(int onConflict, boolean withoutId) {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT");

        // Codes 0 to 5 map to no clause, ROLLBACK, ABORT, FAIL, IGNORE and REPLACE. For example,
        // onConflict 5 with withoutId false gives INSERT OR REPLACE INTO `MuteName`
        // (`MuteWord`,`id`) VALUES (?,?). Any other code throws.
        switch (onConflict) {
        case 0:
            break;
        case 1:
            sql.append(" OR ROLLBACK");
            break;
        case 2:
            sql.append(" OR ABORT");
            break;
        case 3:
            sql.append(" OR FAIL");
            break;
        case 4:
            sql.append(" OR IGNORE");
            break;
        case 5:
            sql.append(" OR REPLACE");
            break;
        default:
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }

        // Leaving out id lets SQLite assign it through AUTOINCREMENT.
        if (withoutId) {
            sql.append(" INTO `MuteName` (`MuteWord`) VALUES (?)");
        } else {
            sql.append(" INTO `MuteName` (`MuteWord`,`id`) VALUES (?,?)");
        }
        return sql.toString();
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt,
            @NonNull Object o, boolean withoutId) {
        MuteWordRecord v = (MuteWordRecord) o;
        // Parameter indices are 1-based and follow the column order of getInsertStatement; id is
        // bound only when the statement has a second placeholder.
        if (v.muteWord != null)
            stmt.bindString(1, v.muteWord);
        else
            stmt.bindNull(1);
        if (!withoutId) {
            stmt.bindLong(2, v.id);
        }
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn,
            @NonNull Object o, boolean withoutId) {
        MuteWordRecord v = (MuteWordRecord) o;
        // The array has one slot without id and two with it; a null muteWord leaves slot 0 null,
        // and id is boxed to Long.
        Object[] array = new Object[withoutId ? 1 : 2];
        if (v.muteWord != null)
            array[0] = v.muteWord;
        if (!withoutId) {
            array[1] = v.id;
        }
        return array;
    }
}
