/*
 * String column of History rows; HistorySchema creates it as `searchWord` with the nullable and
 * indexed flags, and ColumnDef receives every argument unchanged.
 */
package net.talsato.dev.twiego.data.mute;

import java.lang.reflect.Type;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.ColumnDef;

final class HistorySearchWordColumn extends ColumnDef<History, String> {
    HistorySearchWordColumn(HistorySchema table, Schema schema, String name, Type type, String sqlType, int flags) {
        super(schema, name, type, sqlType, flags);
    }

}
