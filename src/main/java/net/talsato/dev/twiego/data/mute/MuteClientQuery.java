/*
 * Builds delete operations on the MuteClient table through Orma's Deleter, with whereMuteWord
 * narrowing the affected rows to one exact mute word; copies made for clone() keep the same
 * schema.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;

/**
 * Muteするクライアントを管理
 */
public final class MuteClientQuery extends Deleter<MuteClient, MuteClientQuery> {

    private MuteClientSchema schema;

    /**
     * clone() returns a new copy with the same schema, never this object.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @NonNull
    @Override
    public final Schema getSchema() {
        return schema;
    }

    public MuteClientQuery(final OrmaConnection conn, final MuteClientSchema schema) {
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
     * Adds an equality condition on the `MuteWord` column, so rows whose stored word is NULL never
     * match; the index on that column can serve this lookup.
     */
    public final MuteClientQuery whereMuteWord(@NonNull final String muteWord) {
        return where(schema.muteWordColumn, "=", muteWord);
    }

}
