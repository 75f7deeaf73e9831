package net.talsato.dev.twiego.data.mute;

import com.github.gfx.android.orma.i;

import java.lang.reflect.Type;

/**
 * Column object for FavoriteTable.id. The flags from FavoriteTable are passed to the base
 * unchanged.
 */
final class FavoriteIdColumn extends com.github.gfx.android.orma.b_2<MuteSettings, Long> {
    FavoriteIdColumn(FavoriteTable t, i p, String n, Type type, String str, int f) {
        super(p, n, type, str, f);
    }
}
