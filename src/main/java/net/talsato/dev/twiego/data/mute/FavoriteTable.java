/*
 * Describes the FavoriteTable table to Orma and maps its rows to MuteSettings. The six nullable
 * text columns AndList, ExactList, NotList, OrList, Filter and Language line up by position with
 * the fields mutedWords, mutedUsers, mutedSources, mutedClients, label and note, and id comes
 * last. columnNames, the cursor indexes, the argument arrays and the insert placeholders all rely
 * on that order. Unlike the Account table, no field is required here: a null field is stored as
 * SQL NULL and read back as null. OrmaDatabase uses the single registered instance, INSTANCE.
 */
package net.talsato.dev.twiego.data.mute;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Collections;
import java.util.List;
import com.github.gfx.android.orma.internal.Schemas;
import com.github.gfx.android.orma.internal.Aliases;

public final class FavoriteTable implements Schema {
    @Nullable
    private final String alias = null;
    private final String[] columnNames;
    /**
     * Created when the class loads. The column fields are set before the constructor body runs,
     * and the constructor reads their qualified names.
     */
    public static final FavoriteTable INSTANCE = Schemas.register(new FavoriteTable());
    /**
     * FirstTextColumn through SixthTextColumn all receive NULLABLE, which matches the create
     * statement, where no text column is NOT NULL.
     */
    private ColumnDef<MuteSettings, String> andList = new FirstTextColumn(this, this, "AndList", String.class, "TEXT", ColumnDef.NULLABLE);
    private ColumnDef<MuteSettings, String> exactList = new SecondTextColumn(this, this, "ExactList", String.class, "TEXT", ColumnDef.NULLABLE);
    private ColumnDef<MuteSettings, String> notList = new ThirdTextColumn(this, this, "NotList", String.class, "TEXT", ColumnDef.NULLABLE);
    private ColumnDef<MuteSettings, String> orList = new FourthTextColumn(this, this, "OrList", String.class, "TEXT", ColumnDef.NULLABLE);
    private ColumnDef<MuteSettings, String> filter = new FifthTextColumn(this, this, "Filter", String.class, "TEXT", ColumnDef.NULLABLE);
    private ColumnDef<MuteSettings, String> language = new SixthTextColumn(this, this, "Language", String.class, "TEXT", ColumnDef.NULLABLE);
    /**
     * The only non-null column; newModelFromCursor reads it with getLong and no null check.
     */
    public final ColumnDef<MuteSettings, Long> id = new FavoriteIdColumn(this, this, "id", Long.TYPE, "INTEGER", (ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) | ColumnDef.AUTOINCREMENT);

    /**
     * The provider argument is never read.
     */
    private FavoriteTable(@Nullable Aliases.ColumnPath provider) {
        this.columnNames = new String[]{this.andList.getQualifiedName(), this.exactList.getQualifiedName(), this.notList.getQualifiedName(), this.orList.getQualifiedName(), this.filter.getQualifiedName(), this.language.getQualifiedName(), this.id.getQualifiedName()};
    }

    public FavoriteTable() {
        this(null);
    }

    @Override
    @NonNull
    public final Class<MuteSettings> getModelClass() {
        return MuteSettings.class;
    }

    @Override
    @NonNull
    public final String getTableName() {
        return "FavoriteTable";
    }

    @Override
    @NonNull
    public final String getEscapedTableName() {
        return "`FavoriteTable`";
    }

    @Override
    @Nullable
    public final String getEscapedTableAlias() {
        return this.alias != null ? "`" + this.alias + "`" : null;
    }

    @Override
    @NonNull
    public final String getSelectFromTableClause() {
        return "`FavoriteTable`";
    }

    @Override
    @NonNull
    public final String[] getDefaultResultColumns() {
        return this.columnNames;
    }

    @Override
    @NonNull
    public final String getCreateTableStatement() {
        // SQLite gives an omitted id a new AUTOINCREMENT value.
        return "CREATE TABLE `FavoriteTable` (`AndList` TEXT , `ExactList` TEXT , `NotList` TEXT , `OrList` TEXT , `Filter` TEXT , `Language` TEXT , `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    @NonNull
    public final List<String> getCreateIndexStatements() {
        // The list is empty because no column here is flagged INDEXED.
        return Collections.emptyList();
    }

    // Columns are read in the order of columnNames; the offset is not used
    @Override
    @NonNull
    public final Object newModelFromCursor(@NonNull OrmaConnection schema, @NonNull Cursor cursor, int offset) {
        MuteSettings entity = new MuteSettings();
        // isNull keeps SQL NULL as a Java null. For example, a row whose AndList is NULL gives
        // mutedWords == null.
        String str = cursor.isNull(0) ? null : cursor.getString(0);
        entity.mutedWords = str;
        str = cursor.isNull(1) ? null : cursor.getString(1);
        entity.mutedUsers = str;
        str = cursor.isNull(2) ? null : cursor.getString(2);
        entity.mutedSources = str;
        str = cursor.isNull(3) ? null : cursor.getString(3);
        entity.mutedClients = str;
        str = cursor.isNull(4) ? null : cursor.getString(4);
        entity.label = str;
        str = cursor.isNull(5) ? null : cursor.getString(5);
        entity.note = str;
        entity.id = cursor.getLong(6);
        return entity;
    }

    @Override
    @NonNull
    public final Object[] convertToArgs(@NonNull OrmaConnection provider, @NonNull Object entity, boolean deferred) {
        MuteSettings model = (MuteSettings) entity;
        // Slots for null fields keep the array's default of null, so no check or exception is
        // needed. With deferred false, id goes into slot 6, giving seven values.
        Object[] binder = new Object[(deferred ? 6 : 7)];
        if (model.mutedWords != null) {
            binder[0] = model.mutedWords;
        }
        if (model.mutedUsers != null) {
            binder[1] = model.mutedUsers;
        }
        if (model.mutedSources != null) {
            binder[2] = model.mutedSources;
        }
        if (model.mutedClients != null) {
            binder[3] = model.mutedClients;
        }
        if (model.label != null) {
            binder[4] = model.label;
        }
        if (model.note != null) {
            binder[5] = model.note;
        }
        if (!deferred) {
            binder[6] = Long.valueOf(model.id);
        }
        return binder;
    }

    @Override
    @NonNull
    public final String getInsertStatement(int conflictAlgorithm, boolean deferred) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT");
        // Uses the same codes as the Account table: 0 adds nothing, 1 to 5 add OR ROLLBACK, ABORT,
        // FAIL, IGNORE or REPLACE, and any other value throws.
        switch (conflictAlgorithm) {
            case 0:
                break;
            case 1:
                sb.append(" OR ROLLBACK");
                break;
            case 2:
                sb.append(" OR ABORT");
                break;
            case 3:
                sb.append(" OR FAIL");
                break;
            case 4:
                sb.append(" OR IGNORE");
                break;
            case 5:
                sb.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
        }
        // Six placeholders are used when SQLite assigns id, and seven when the model's id is
        // written.
        if (deferred) {
            sb.append(" INTO `FavoriteTable` (`AndList`,`ExactList`,`NotList`,`OrList`,`Filter`,`Language`) VALUES (?,?,?,?,?,?)");
        } else {
            sb.append(" INTO `FavoriteTable` (`AndList`,`ExactList`,`NotList`,`OrList`,`Filter`,`Language`,`id`) VALUES (?,?,?,?,?,?,?)");
        }
        return sb.toString();
    }

    @Override
    public final void bindArgs(@NonNull OrmaConnection schema, @NonNull SQLiteStatement stmt, @NonNull Object entity, boolean deferred) {
        MuteSettings model = (MuteSettings) entity;
        // Each nullable field binds either its string or NULL at a 1-based index one higher than
        // its slot in convertToArgs. For example, label goes to index 5, which is slot 4.
        if (model.mutedWords != null) {
            stmt.bindString(1, model.mutedWords);
        } else {
            stmt.bindNull(1);
        }
        if (model.mutedUsers != null) {
            stmt.bindString(2, model.mutedUsers);
        } else {
            stmt.bindNull(2);
        }
        if (model.mutedSources != null) {
            stmt.bindString(3, model.mutedSources);
        } else {
            stmt.bindNull(3);
        }
        if (model.mutedClients != null) {
            stmt.bindString(4, model.mutedClients);
        } else {
            stmt.bindNull(4);
        }
        if (model.label != null) {
            stmt.bindString(5, model.label);
        } else {
            stmt.bindNull(5);
        }
        if (model.note != null) {
            stmt.bindString(6, model.note);
        } else {
            stmt.bindNull(6);
        }
        // id is a primitive long, so it needs no null branch.
        if (!deferred) {
            stmt.bindLong(7, model.id);
        }
    }
}
