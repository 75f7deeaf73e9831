/*
 * Describes the Account table to Orma. It holds the SQL that creates the table and its indexes,
 * the column definitions used in query conditions, and the code that turns a TwitterAccount into
 * insert arguments and reads one back from a cursor. Several places share the column order
 * screenName, UserId, AccessToken, accessTokenSecret, id: columnNames, the cursor indexes in
 * newModelFromCursor, the slots in convertToArgs, and the placeholders of getInsertStatement and
 * bindArgs. All of them must change together. OrmaDatabase uses the single instance, INSTANCE,
 * which is registered with Orma's Schemas.
 */
package net.talsato.dev.twiego.data.mute;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;
import com.github.gfx.android.orma.internal.Schemas;
import com.github.gfx.android.orma.internal.Aliases;

public final class AccountTable implements Schema {
    @Nullable
    private final String alias = null;
    private final String[] columnNames;
    /**
     * Created when the class loads. The instance fields below are set before the constructor body
     * runs, so columnNames can read them.
     */
    public static final AccountTable INSTANCE = Schemas.register(new AccountTable());
    private ColumnDef<TwitterAccount, String> accessToken = new AccountAccessTokenColumn(this, this, "AccessToken", String.class, "TEXT", 0);
    private ColumnDef<TwitterAccount, String> accessTokenSecret = new AccountAccessTokenSecretColumn(this, this, "accessTokenSecret", String.class, "TEXT", 0);
    public final ColumnDef<TwitterAccount, Long> id = new AccountIdColumn(this, this, "id", Long.TYPE, "INTEGER", (ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) | ColumnDef.AUTOINCREMENT);
    public final ColumnDef<TwitterAccount, String> screenName = new AccountScreenNameColumn(this, this, "screenName", String.class, "TEXT", ColumnDef.INDEXED);
    /**
     * UNIQUE matches the UNIQUE ON CONFLICT REPLACE in the create statement. With a plain INSERT
     * (algorithm 0), a row whose UserId already exists makes SQLite delete the old row, so only
     * one row is kept per user id.
     */
    public final ColumnDef<TwitterAccount, Long> userId = new AccountUserIdColumn(this, this, "UserId", Long.TYPE, "INTEGER", ColumnDef.INDEXED | ColumnDef.UNIQUE);

    /**
     * The provider argument is never read.
     */
    private AccountTable(@Nullable Aliases.ColumnPath provider) {
        this.columnNames = new String[]{this.screenName.getQualifiedName(), this.userId.getQualifiedName(), this.accessToken.getQualifiedName(), this.accessTokenSecret.getQualifiedName(), this.id.getQualifiedName()};
    }

    public AccountTable() {
        this(null);
    }

    @Override
    @NonNull
    public final Class<TwitterAccount> getModelClass() {
        return TwitterAccount.class;
    }

    @Override
    @NonNull
    public final String getTableName() {
        return "Account";
    }

    @Override
    @NonNull
    public final String getEscapedTableName() {
        return "`Account`";
    }

    @Override
    @Nullable
    public final String getEscapedTableAlias() {
        return this.alias != null ? "`" + this.alias + "`" : null;
    }

    @Override
    @NonNull
    public final String getSelectFromTableClause() {
        return "`Account`";
    }

    @Override
    @NonNull
    public final String[] getDefaultResultColumns() {
        return this.columnNames;
    }

    @Override
    @NonNull
    public final String getCreateTableStatement() {
        // Only id may be NULL. SQLite fills an omitted id with a new AUTOINCREMENT value that is
        // higher than any value used before.
        return "CREATE TABLE `Account` (`screenName` TEXT NOT NULL, `UserId` INTEGER UNIQUE ON CONFLICT REPLACE NOT NULL, `AccessToken` TEXT NOT NULL, `accessTokenSecret` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    @NonNull
    public final List<String> getCreateIndexStatements() {
        return Arrays.asList(new String[]{"CREATE INDEX `index_screenName_on_Account` ON `Account` (`screenName`)", "CREATE INDEX `index_UserId_on_Account` ON `Account` (`UserId`)"});
    }

    // Columns are read in the order of columnNames; the offset is not used
    @Override
    @NonNull
    public final Object newModelFromCursor(@NonNull OrmaConnection schema, @NonNull Cursor cursor, int offset) {
        TwitterAccount entity = new TwitterAccount();
        // Indexes 0 and 1 are screenName and UserId; indexes 2 and 3 fill token and secret from
        // the AccessToken and accessTokenSecret columns.
        entity.screenName = cursor.getString(0);
        entity.userId = cursor.getLong(1);
        entity.token = cursor.getString(2);
        entity.secret = cursor.getString(3);
        entity.id = cursor.getLong(4);
        return entity;
    }

    @Override
    @NonNull
    public final Object[] convertToArgs(@NonNull OrmaConnection provider, @NonNull Object entity, boolean deferred) {
        TwitterAccount model = (TwitterAccount) entity;
        // With deferred true the id slot is left out, which matches the four-placeholder insert.
        // For example, deferred false gives [screenName, userId, token, secret, id].
        Object[] binder = new Object[(deferred ? 4 : 5)];
        // The three text columns are NOT NULL, so a null field fails here, before any SQL runs.
        if (model.screenName == null) {
            throw new IllegalArgumentException("TwitterAccountModel.screenName must not be null, or use @Nullable to declare it as NULL");
        }
        binder[0] = model.screenName;
        binder[1] = Long.valueOf(model.userId);
        if (model.token == null) {
            throw new IllegalArgumentException("TwitterAccountModel.token must not be null, or use @Nullable to declare it as NULL");
        }
        binder[2] = model.token;
        if (model.secret == null) {
            throw new IllegalArgumentException("TwitterAccountModel.secret must not be null, or use @Nullable to declare it as NULL");
        }
        binder[3] = model.secret;
        if (!deferred) {
            binder[4] = Long.valueOf(model.id);
        }
        return binder;
    }

    @Override
    @NonNull
    public final String getInsertStatement(int conflictAlgorithm, boolean deferred) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT");
        // Each code maps to a SQLite conflict clause. For example, 5 with deferred true gives
        // INSERT OR REPLACE INTO `Account`
        // (`screenName`,`UserId`,`AccessToken`,`accessTokenSecret`) VALUES (?,?,?,?). Any code
        // outside 0 to 5 throws.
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
        // Leaving out id lets SQLite assign it through AUTOINCREMENT.
        if (deferred) {
            sb.append(" INTO `Account` (`screenName`,`UserId`,`AccessToken`,`accessTokenSecret`) VALUES (?,?,?,?)");
        } else {
            sb.append(" INTO `Account` (`screenName`,`UserId`,`AccessToken`,`accessTokenSecret`,`id`) VALUES (?,?,?,?,?)");
        }
        return sb.toString();
    }

    @Override
    public final void bindArgs(@NonNull OrmaConnection schema, @NonNull SQLiteStatement stmt, @NonNull Object entity, boolean deferred) {
        TwitterAccount model = (TwitterAccount) entity;
        // SQLiteStatement indexes start at 1, so index n here is binder[n-1] in convertToArgs.
        // Nothing here checks for null, so the model must already have screenName, token and
        // secret set.
        stmt.bindString(1, model.screenName);
        stmt.bindLong(2, model.userId);
        stmt.bindString(3, model.token);
        stmt.bindString(4, model.secret);
        if (!deferred) {
            stmt.bindLong(5, model.id);
        }
    }
}
