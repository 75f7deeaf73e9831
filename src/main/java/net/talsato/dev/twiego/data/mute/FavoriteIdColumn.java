/*
 * Defines a Long-valued Orma column typed to MuteSettings that passes its flags on; FavoriteTable
 * builds it as its autoincrement primary key.
 */
package net.talsato.dev.twiego.data.mute;

import com.github.gfx.android.orma.Schema;

import java.lang.reflect.Type;
import com.github.gfx.android.orma.ColumnDef;

final class FavoriteIdColumn extends ColumnDef<MuteSettings, Long> {
    FavoriteIdColumn(FavoriteTable t, Schema p, String n, Type type, String str, int f) {
        super(p, n, type, str, f);
    }
}
