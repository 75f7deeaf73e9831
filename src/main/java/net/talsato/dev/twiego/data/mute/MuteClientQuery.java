package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

/**
 * Muteするクライアントを管理
 */
public final class MuteClientQuery extends com.github.gfx.android.orma.c_2<MuteClient, MuteClientQuery> {

    private MuteClientSchema schema;

    /**
     * a() and clone() both return a new copy with the same schema, never this object.
     */
    @Override
    public final com.github.gfx.android.orma.c_2 a() {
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

    public MuteClientQuery(final com.github.gfx.android.orma.f conn, final MuteClientSchema schema) {
        super(conn);
        this.schema = schema;
    }

    private MuteClientQuery(final MuteClientQuery o) {
        super(o);
        this.schema = o.schema;
    }

    private MuteClientQuery copy() {
        return new MuteClientQuery(this);
    }

    /**
     * Equality match on the MuteWord column; in SQL, "=" never matches rows where it is NULL.
     */
    public final MuteClientQuery whereMuteWord(@NonNull final String muteWord) {
        return a(schema.muteWordColumn, "=", muteWord);
    }

}
