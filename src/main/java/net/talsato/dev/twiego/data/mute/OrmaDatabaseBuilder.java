package net.talsato.dev.twiego.data.mute;

import android.content.Context;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.g;

public final class OrmaDatabaseBuilder extends g<OrmaDatabaseBuilder> {
    public OrmaDatabaseBuilder(@NonNull Context context) {
        super(context);
    }

    /**
     * Supplies OrmaDatabase.schemaHash to the base class.
     */
    @Override
    @NonNull
    protected final String a() {
        return OrmaDatabase.schemaHash;
    }

    /**
     * Each call makes a new OrmaDatabase over a new f, built from b() and the full table list.
     */
    public final OrmaDatabase build() {
        return new OrmaDatabase(new f(b(), OrmaDatabase.tables));
    }
}
