/*
 * Long column of History rows; HistorySchema creates it as `id` with primary-key, auto-value and
 * autoincrement flags, and ColumnDef receives every argument unchanged.
 */
package net.talsato.dev.twiego.data.mute;

import java.lang.reflect.Type;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.ColumnDef;

final class HistoryIdColumn extends ColumnDef<History, Long> {
    HistoryIdColumn(HistorySchema table, Schema schema, String name, Type type, String sqlType, int flags) {
        super(schema, name, type, sqlType, flags);
    }

}
