package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.i;
import com.github.gfx.android.orma.j;

/**
 * Built only from a MuteTextRelation or from another deleter, and shares its schema. a() and
 * clone() return a new copy, so clone never throws.
 */
public final class MuteTextDeleter extends j {

    private MuteTextSchema schema;

    private MuteTextDeleter(MuteTextDeleter deleter) {
        super(deleter);
        this.schema = deleter.schema;
    }

    public MuteTextDeleter(@NonNull MuteTextRelation relation) {
        super(relation);
        this.schema = relation.schema;
    }

    private MuteTextDeleter copy() {
        return new MuteTextDeleter(this);
    }

    @NonNull
    @Override
    public j a() {
        return copy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @NonNull
    @Override
    public i j() {
        return this.schema;
    }

}
