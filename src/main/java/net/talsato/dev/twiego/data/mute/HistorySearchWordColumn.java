package net.talsato.dev.twiego.data.mute;

import java.lang.reflect.Type;

final class HistorySearchWordColumn extends com.github.gfx.android.orma.b_2<History, String> {
    /**
     * String-valued searchWord column of History, built with the flags given in HistorySchema.
     */
    HistorySearchWordColumn(HistorySchema table, com.github.gfx.android.orma.i schema, String name, Type type, String sqlType, int flags) {
        super(schema, name, type, sqlType, flags);
    }

}
