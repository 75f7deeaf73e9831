package net.talsato.dev.twiego.data.mute;

import java.lang.reflect.Type;

final class MuteClientWordColumn extends com.github.gfx.android.orma.b_2<MuteClient, String> {
    /**
     * String-valued MuteWord column of MuteClient, built with the flags given in MuteClientSchema.
     */
    MuteClientWordColumn(MuteClientSchema table, com.github.gfx.android.orma.i schema, String name, Type type, String sqlType, int flags) {
        super(schema, name, type, sqlType, flags);
    }

}
