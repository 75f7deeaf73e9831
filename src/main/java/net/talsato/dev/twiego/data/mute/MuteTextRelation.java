/*
 * Relation over MuteText rows that can be ordered by id, and whose selector() hands off to a
 * MuteTextDeleter. The schema field is package-visible so that deleter can copy it. clone() goes
 * through a private copy constructor that keeps the same schema.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class MuteTextRelation extends Relation {

    final MuteTextSchema schema;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public MuteTextRelation(@NonNull OrmaConnection conn, @NonNull MuteTextSchema schema) {
        super(conn);
        this.schema = schema;
    }

    private MuteTextRelation(@NonNull MuteTextRelation relation) {
        super(relation);
        this.schema = relation.schema;
    }

    private MuteTextRelation copy() {
        return new MuteTextRelation(this);
    }

    @Override
    @NonNull
    public Selector selector() {
        return new MuteTextDeleter(this);
    }

    @NonNull
    public MuteTextRelation orderById() {
        // The cast assumes orderBy returns this relation type; if it returned anything else, the
        // cast would throw ClassCastException.
        return (MuteTextRelation) orderBy(this.schema.idColumn.orderInAscending());
    }

    @Override
    @NonNull
    public Schema getSchema() {
        return this.schema;
    }

}
