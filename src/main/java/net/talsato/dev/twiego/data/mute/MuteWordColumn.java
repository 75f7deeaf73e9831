package net.talsato.dev.twiego.data.mute;

import com.github.gfx.android.orma.b_2;
import com.github.gfx.android.orma.i;

import java.lang.reflect.Type;

/**
 * String-typed column for MuteWord; name, type, affinity and hints come from MuteWordSchema.
 */
final class MuteWordColumn extends b_2<MuteWordRecord, String> {

    MuteWordColumn(MuteWordSchema schema, i model,
            String name, Type type, String affinity,
            int hints) {
        super(model, name, type, affinity, hints);
    }
}
