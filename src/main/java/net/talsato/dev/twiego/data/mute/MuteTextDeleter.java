package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Built only from a MuteTextRelation or from another deleter, and shares its schema. clone()
 * returns a new copy, so it never throws.
 */
public final class MuteTextDeleter extends Selector {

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
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @NonNull
    @Override
    public Schema getSchema() {
        return this.schema;
    }

}
