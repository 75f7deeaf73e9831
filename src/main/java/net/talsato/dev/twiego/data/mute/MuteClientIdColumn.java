package net.talsato.dev.twiego.data.mute;

import java.lang.reflect.Type;

final class MuteClientIdColumn extends com.github.gfx.android.orma.b_2<MuteClient, Long> {
    /**
     * Long-valued id column of MuteClient, built with the flags given in MuteClientSchema.
     */
    MuteClientIdColumn(MuteClientSchema table, com.github.gfx.android.orma.i schema, String name, Type type, String sqlType, int flags) {
        super(schema, name, type, sqlType, flags);
    }

}
