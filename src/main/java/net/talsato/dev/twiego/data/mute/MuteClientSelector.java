/*
 * Selector for MuteClient rows that carries a MuteClientSchema, taken either from the
 * MuteClientOrder that creates it or from the selector being copied in clone().
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Muteするクライアントを管理
 */
public final class MuteClientSelector extends Selector {

    private MuteClientSchema schema;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @NonNull
    @Override
    public final Schema getSchema() {
        return schema;
    }

    private MuteClientSelector(final MuteClientSelector o) {
        super(o);
        this.schema = o.schema;
    }

    /**
     * Called by MuteClientOrder.selector(); reads that order's package-visible schema field.
     */
    public MuteClientSelector(final MuteClientOrder o) {
        super(o);
        this.schema = o.schema;
    }

    private MuteClientSelector copy() {
        return new MuteClientSelector(this);
    }

}
