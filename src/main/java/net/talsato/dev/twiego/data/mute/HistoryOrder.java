/*
 * Builds ordered reads over the history table on top of Orma's Relation, keeping the HistorySchema
 * in a package-visible field. descending() orders rows by id with the highest first. selector()
 * passes this relation into HistorySelector, which takes the schema from it. clone() yields a new
 * HistoryOrder that shares the same schema object.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;
import com.github.gfx.android.orma.Selector;

/**
 * 検索語句の履歴を管理する
 */
public final class HistoryOrder  extends Relation {

    /**
     * Package-visible so that HistorySelector's constructor can read it directly.
     */
    final HistorySchema schema;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    @NonNull
    public final Selector selector() {
        return new HistorySelector(this);
    }

    @Override
    @NonNull
    public final Schema getSchema() {
        return schema;
    }

    public HistoryOrder(final OrmaConnection conn, final HistorySchema schema) {
        super(conn);
        this.schema = schema;
    }

    private HistoryOrder(final HistoryOrder o) {
        super(o);
        this.schema = o.schema;
    }

    private HistoryOrder copy() {
        return new HistoryOrder(this);
    }

    /**
     * Applies idColumn.orderInDescending() as the ordering term on the autoincrement id.
     */
    public final HistoryOrder descending() {
        // The cast narrows the result of orderBy back to HistoryOrder so that calls can chain.
        return (HistoryOrder) orderBy(schema.idColumn.orderInDescending());
    }

}
