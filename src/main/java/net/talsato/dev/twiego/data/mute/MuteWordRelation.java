package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.h;
import com.github.gfx.android.orma.i;
import com.github.gfx.android.orma.j;

/**
 * Copies keep the same schema instance as the relation they came from.
 */
public final class MuteWordRelation extends h {

    final MuteWordSchema schema;

    @Override
    public h c() {
        return copy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public MuteWordRelation(@NonNull f conn, @NonNull MuteWordSchema schema) {
        super(conn);
        this.schema = schema;
    }

    private MuteWordRelation(@NonNull MuteWordRelation relation) {
        super(relation);
        this.schema = relation.schema;
    }

    private MuteWordRelation copy() {
        return new MuteWordRelation(this);
    }

    @Override
    @NonNull
    public j d() {
        // Returns a MuteWordUpdater built on this relation, which takes over its schema.
        return new MuteWordUpdater(this);
    }

    @NonNull
    public MuteWordRelation orderById() {
        // Ordering uses the id column of the shared schema.
        return (MuteWordRelation) a(this.schema.idColumn.c());
    }

    @Override
    @NonNull
    public i j() {
        return this.schema;
    }

}
