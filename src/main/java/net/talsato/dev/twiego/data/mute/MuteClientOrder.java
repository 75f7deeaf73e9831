package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

/**
 * Muteするクライアントを管理
 */
public final class MuteClientOrder  extends com.github.gfx.android.orma.h {

    /**
     * Package-private so that the MuteClientSelector constructor can read the schema.
     */
    final MuteClientSchema schema;

    @Override
    public final com.github.gfx.android.orma.h c() {
        return copy();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Hands this order to a new MuteClientSelector, which takes over its schema.
     */
    @Override
    @NonNull
    public final com.github.gfx.android.orma.j d() {
        return new MuteClientSelector(this);
    }

    @Override
    @NonNull
    public final com.github.gfx.android.orma.i j() {
        return schema;
    }

    public MuteClientOrder(final com.github.gfx.android.orma.f conn, final MuteClientSchema schema) {
        super(conn);
        this.schema = schema;
    }

    private MuteClientOrder(final MuteClientOrder o) {
        super(o);
        this.schema = o.schema;
    }

    private MuteClientOrder copy() {
        return new MuteClientOrder(this);
    }

    /**
     * Applies idColumn.c() as the ordering term on the autoincrement id.
     */
    public final MuteClientOrder ascending() {
        return (MuteClientOrder) a(schema.idColumn.c());
    }

}
