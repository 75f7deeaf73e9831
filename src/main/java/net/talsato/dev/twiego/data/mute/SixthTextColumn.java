package net.talsato.dev.twiego.data.mute;

import java.lang.reflect.Type;

/**
 * Column of MuteSettings holding String values; name, SQL type and flags come from the caller.
 */
final class SixthTextColumn extends com.github.gfx.android.orma.b_2<MuteSettings, String> {
    SixthTextColumn(FavoriteTable table, com.github.gfx.android.orma.i schema, String name, Type type, String sqlType, int flags) {
        super(schema, name, type, sqlType, flags);
    }

}
