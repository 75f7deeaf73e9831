package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

/**
 * Muteするクライアントを管理
 */
public final class MuteClientSelector extends com.github.gfx.android.orma.j {

    /**
     * The same schema is shared with the MuteClientOrder it came from and with every copy.
     */
    private MuteClientSchema schema;

    @Override
    public final com.github.gfx.android.orma.j a() {
        return copy();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @NonNull
    @Override
    public final com.github.gfx.android.orma.i j() {
        return schema;
    }

    private MuteClientSelector(final MuteClientSelector o) {
        super(o);
        this.schema = o.schema;
    }

    /**
     * Built only from a MuteClientOrder, whose schema it takes over.
     */
    public MuteClientSelector(final MuteClientOrder o) {
        super(o);
        this.schema = o.schema;
    }

    private MuteClientSelector copy() {
        return new MuteClientSelector(this);
    }

}
