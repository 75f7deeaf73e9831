/*
 * Builds ordered reads over the MuteClient table on top of Orma's Relation, keeping the
 * MuteClientSchema in a package-visible field. ascending() orders rows by id with the lowest
 * first. selector() passes this relation into MuteClientSelector, which takes the schema from it.
 * clone() yields a new MuteClientOrder that shares the same schema object.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;
import com.github.gfx.android.orma.Selector;

/**
 * Muteするクライアントを管理
 */
public final class MuteClientOrder  extends Relation {

    /**
     * Package-visible so that MuteClientSelector's constructor can read it directly.
     */
    final MuteClientSchema schema;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    @NonNull
    public final Selector selector() {
        return new MuteClientSelector(this);
    }

    @Override
    @NonNull
    public final Schema getSchema() {
        return schema;
    }

    public MuteClientOrder(final OrmaConnection conn, final MuteClientSchema schema) {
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
     * Applies idColumn.orderInAscending() as the ordering term on the autoincrement id.
     */
    public final MuteClientOrder ascending() {
        // The cast narrows the result of orderBy back to MuteClientOrder so that calls can chain.
        return (MuteClientOrder) orderBy(schema.idColumn.orderInAscending());
    }

}
