package net.talsato.dev.twiego.data.mute;

import com.github.gfx.android.orma.b_2;
import com.github.gfx.android.orma.i;

import java.lang.reflect.Type;

/**
 * Long-typed column for id; name, type, affinity and hints come from MuteTextSchema.
 */
final class MuteTextIdColumn extends b_2<MuteTextRecord, Long> {

    MuteTextIdColumn(MuteTextSchema schema, i model,
            String name, Type type, String affinity,
            int hints) {
        super(model, name, type, affinity, hints);
    }
}
