package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

/**
 * 検索語句の履歴を管理する
 */
public final class HistoryOrder  extends com.github.gfx.android.orma.h {

    /**
     * Package-private so that the HistorySelector constructor can read the schema.
     */
    final HistorySchema schema;

    @Override
    public final com.github.gfx.android.orma.h c() {
        return copy();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Hands this order to a new HistorySelector, which takes over its schema.
     */
    @Override
    @NonNull
    public final com.github.gfx.android.orma.j d() {
        return new HistorySelector(this);
    }

    @Override
    @NonNull
    public final com.github.gfx.android.orma.i j() {
        return schema;
    }

    public HistoryOrder(final com.github.gfx.android.orma.f conn, final HistorySchema schema) {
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
     * Applies idColumn.d() as the ordering term on the autoincrement id.
     */
    public final HistoryOrder descending() {
        return (HistoryOrder) a(schema.idColumn.d());
    }

}
