/*
 * String-valued ColumnDef for MuteTextRecord; the constructor passes the model schema, column
 * name, Java type, SQL affinity and hint flags to ColumnDef.
 */
package net.talsato.dev.twiego.data.mute;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.Schema;

import java.lang.reflect.Type;

final class MuteTextColumn extends ColumnDef<MuteTextRecord, String> {

    MuteTextColumn(MuteTextSchema schema, Schema model,
            String name, Type type, String affinity,
            int hints) {
        super(model, name, type, affinity, hints);
    }
}
