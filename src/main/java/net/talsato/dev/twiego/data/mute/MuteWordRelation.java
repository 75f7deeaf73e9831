/*
 * Relation over MuteName rows that can be ordered by id, and whose selector() hands off to a
 * MuteWordUpdater. The schema field is package-visible so the updater can copy it. clone() goes
 * through a private copy constructor that keeps the same schema.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class MuteWordRelation extends Relation {

    final MuteWordSchema schema;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public MuteWordRelation(@NonNull OrmaConnection conn, @NonNull MuteWordSchema schema) {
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
    public Selector selector() {
        return new MuteWordUpdater(this);
    }

    @NonNull
    public MuteWordRelation orderById() {
        // The cast assumes orderBy returns this relation type; if it returned anything else, the
        // cast would throw ClassCastException.
        return (MuteWordRelation) orderBy(this.schema.idColumn.orderInAscending());
    }

    @Override
    @NonNull
    public Schema getSchema() {
        return this.schema;
    }

}
