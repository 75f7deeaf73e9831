/*
 * Selector over MuteName rows that can filter by exact MuteWord and order by ascending id. It is
 * built from a connection and schema, or from a MuteWordRelation. Every constructor and clone()
 * carries over the same MuteWordSchema reference, which supplies the column objects for both
 * builders.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class MuteWordUpdater extends Selector {

    private MuteWordSchema schema;

    public MuteWordUpdater(@NonNull OrmaConnection conn, @NonNull MuteWordSchema schema) {
        super(conn);
        this.schema = schema;
    }

    private MuteWordUpdater(MuteWordUpdater updater) {
        super(updater);
        this.schema = updater.schema;
    }

    public MuteWordUpdater(@NonNull MuteWordRelation relation) {
        super(relation);
        this.schema = relation.schema;
    }

    private MuteWordUpdater copy() {
        return new MuteWordUpdater(this);
    }

    @NonNull
    public MuteWordUpdater whereMuteWord(@NonNull String muteWord) {
        // Both builders cast the base-class result back to MuteWordUpdater so calls can be
        // chained, for example whereMuteWord("spam").orderById(). If the base returned a different
        // type, the cast would throw ClassCastException.
        return (MuteWordUpdater) where(this.schema.muteWordColumn, "=", muteWord);
    }

    @NonNull
    public MuteWordUpdater orderById() {
        return (MuteWordUpdater) orderBy(this.schema.idColumn.orderInAscending());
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
