package net.talsato.dev.twiego.data.mute;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.b.a_2;
import com.github.gfx.android.orma.b.d_2;
import com.github.gfx.android.orma.b_2;
import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.i;

import java.util.Arrays;
import java.util.List;

/**
 * Describes table MuteText. The field muteTextColumn maps to the SQL column MuteWord, next to id.
 */
public final class MuteTextSchema implements i {

    public static final MuteTextSchema INSTANCE;

    static {
        INSTANCE = d_2.a(new MuteTextSchema());
    }

    @Nullable
    private final String alias;

    public final b_2<MuteTextRecord, Long> idColumn
            = new MuteTextIdColumn(this, this, "id", long.class, "INTEGER", b_2.a | b_2.c | b_2.b);

    public final b_2<MuteTextRecord, String> muteTextColumn
            = new MuteTextColumn(this, this, "MuteWord", String.class, "TEXT", b_2.d | b_2.e_2);

    public MuteTextSchema() {
        this(null);
    }

    private MuteTextSchema(@Nullable a_2 __setter) {
        // Both constructors leave alias null, so d() always returns null.
        this.alias = null;
    }

    /**
     * This must stay below the column fields. Initializers run in text order, so if it came first
     * both columns would still be null. Index 0 is MuteWord and index 1 is id, which matches the
     * cursor reads below.
     */
    private final String[] columnNames = new String[] {
        this.muteTextColumn.b(),
        this.idColumn.b()
    };

    @Override
    @NonNull
    public Class<MuteTextRecord> a() {
        return MuteTextRecord.class;
    }

    @Override
    @NonNull
    public String b() {
        return "MuteText";
    }

    @Override
    @NonNull
    public String c() {
        return "`MuteText`";
    }

    @Nullable
    @Override
    public String d() {
        return this.alias != null ? "`" + this.alias + "`" : null;
    }

    @NonNull
    @Override
    public String e() {
        return "`MuteText`";
    }

    @NonNull
    @Override
    public String[] f() {
        return this.columnNames;
    }

    @NonNull
    @Override
    public String g() {
        return "CREATE TABLE `MuteText` (`MuteWord` TEXT , `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @NonNull
    @Override
    public List<String> h() {
        return Arrays.asList(
                "CREATE INDEX `index_MuteWord_on_MuteText` ON `MuteText` (`MuteWord`)"
        );
    }

    @NonNull
    @Override
    public Object a(@NonNull f conn, @NonNull Cursor cursor, int offset) {
        MuteTextRecord o = new MuteTextRecord();
        // Positions 0 and 1 follow the columnNames order, so reordering that array breaks this
        // mapping.
        o.muteText = (cursor.isNull(0) ? null : cursor.getString(0));
        o.id = cursor.getLong(1);
        return o;
    }

    /**
     * Builds the INSERT statement for the given conflict algorithm.
     */
    @Override
    @NonNull
    public String a(int onConflict, boolean withoutId) {
        StringBuilder sql = new StringBuilder();
        sql.append("INSERT");

        // Codes 0 to 5 give plain INSERT, then OR ROLLBACK, ABORT, FAIL, IGNORE and REPLACE. Any
        // other value throws IllegalArgumentException.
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

        // Leaving id out lets SQLite AUTOINCREMENT assign it.
        if (withoutId) {
            sql.append(" INTO `MuteText` (`MuteWord`) VALUES (?)");
        } else {
            sql.append(" INTO `MuteText` (`MuteWord`,`id`) VALUES (?,?)");
        }
        return sql.toString();
    }

    @Override
    public void a(@NonNull f conn, @NonNull SQLiteStatement stmt,
            @NonNull Object o, boolean withoutId) {
        MuteTextRecord v = (MuteTextRecord) o;
        // Parameter 1 is MuteWord and parameter 2 is id, matching the INSERT column list. id is
        // bound only when that list includes it.
        if (v.muteText != null)
            stmt.bindString(1, v.muteText);
        else
            stmt.bindNull(1);
        if (!withoutId) {
            stmt.bindLong(2, v.id);
        }
    }

    @Override
    @NonNull
    public Object[] a(@NonNull f conn,
            @NonNull Object o, boolean withoutId) {
        MuteTextRecord v = (MuteTextRecord) o;
        // The array has one slot without id and two with it. A null muteText leaves slot 0 null.
        Object[] array = new Object[withoutId ? 1 : 2];
        if (v.muteText != null)
            array[0] = v.muteText;
        if (!withoutId) {
            array[1] = v.id;
        }
        return array;
    }
}
