package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.h;
import com.github.gfx.android.orma.i;
import com.github.gfx.android.orma.j;

/**
 * Copies keep the same schema instance as the relation they came from.
 */
public final class MuteTextRelation extends h {

    final MuteTextSchema schema;

    @Override
    public h c() {
        return copy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public MuteTextRelation(@NonNull f conn, @NonNull MuteTextSchema schema) {
        super(conn);
        this.schema = schema;
    }

    private MuteTextRelation(@NonNull MuteTextRelation relation) {
        super(relation);
        this.schema = relation.schema;
    }

    private MuteTextRelation copy() {
        return new MuteTextRelation(this);
    }

    @Override
    @NonNull
    public j d() {
        // Returns a MuteTextDeleter built on this relation, which takes over its schema.
        return new MuteTextDeleter(this);
    }

    @NonNull
    public MuteTextRelation orderById() {
        // Ordering uses the id column of the shared schema.
        return (MuteTextRelation) a(this.schema.idColumn.c());
    }

    @Override
    @NonNull
    public i j() {
        return this.schema;
    }

}
