/*
 * Declares a String column on MuteSettings rows for Orma, passing schema, name, Java type, SQL
 * type and flag bits unchanged to ColumnDef.
 */
package net.talsato.dev.twiego.data.mute;

import java.lang.reflect.Type;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.ColumnDef;

final class FirstTextColumn extends ColumnDef<MuteSettings, String> {
    FirstTextColumn(FavoriteTable table, Schema schema, String name, Type type, String sqlType, int flags) {
        super(schema, name, type, sqlType, flags);
    }

}
