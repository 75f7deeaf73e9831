/*
 * Selector for history rows that carries a HistorySchema, taken either from the HistoryOrder that
 * creates it or from the selector being copied in clone().
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * 検索語句の履歴を管理する
 */
public final class HistorySelector extends Selector {

    private HistorySchema schema;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @NonNull
    @Override
    public final Schema getSchema() {
        return schema;
    }

    private HistorySelector(final HistorySelector o) {
        super(o);
        this.schema = o.schema;
    }

    /**
     * Called by HistoryOrder.selector(); reads that order's package-visible schema field.
     */
    public HistorySelector(final HistoryOrder o) {
        super(o);
        this.schema = o.schema;
    }

    private HistorySelector copy() {
        return new HistorySelector(this);
    }

}
