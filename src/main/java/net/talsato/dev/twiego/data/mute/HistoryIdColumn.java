package net.talsato.dev.twiego.data.mute;

import java.lang.reflect.Type;

final class HistoryIdColumn extends com.github.gfx.android.orma.b_2<History, Long> {
    /**
     * Long-valued id column of History, built with the flags given in HistorySchema.
     */
    HistoryIdColumn(HistorySchema table, com.github.gfx.android.orma.i schema, String name, Type type, String sqlType, int flags) {
        super(schema, name, type, sqlType, flags);
    }

}
