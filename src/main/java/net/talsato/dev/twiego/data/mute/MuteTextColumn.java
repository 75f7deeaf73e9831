package net.talsato.dev.twiego.data.mute;

import com.github.gfx.android.orma.b_2;
import com.github.gfx.android.orma.i;

import java.lang.reflect.Type;

/**
 * String-typed column whose SQL name is MuteWord; its settings come from MuteTextSchema.
 */
final class MuteTextColumn extends b_2<MuteTextRecord, String> {

    MuteTextColumn(MuteTextSchema schema, i model,
            String name, Type type, String affinity,
            int hints) {
        super(model, name, type, affinity, hints);
    }
}
