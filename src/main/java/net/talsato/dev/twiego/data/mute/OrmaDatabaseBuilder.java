package net.talsato.dev.twiego.data.mute;

import android.content.Context;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;

public final class OrmaDatabaseBuilder extends OrmaDatabaseBuilderBase<OrmaDatabaseBuilder> {
    public OrmaDatabaseBuilder(@NonNull Context context) {
        super(context);
    }

    /**
     * Supplies OrmaDatabase.schemaHash to the base class.
     */
    @Override
    @NonNull
    protected final String getSchemaHash() {
        return OrmaDatabase.schemaHash;
    }

    /**
     * Each call makes a new OrmaDatabase over a new OrmaConnection, built from fillDefaults() and the full table list.
     */
    public final OrmaDatabase build() {
        return new OrmaDatabase(new OrmaConnection(fillDefaults(), OrmaDatabase.tables));
    }
}
