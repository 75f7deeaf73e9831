package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

/**
 * 検索語句の履歴を管理する
 */
public final class HistorySelector extends com.github.gfx.android.orma.j {

    /**
     * The same schema is shared with the HistoryOrder it came from and with every copy.
     */
    private HistorySchema schema;

    @Override
    public final com.github.gfx.android.orma.j a() {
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

    private HistorySelector(final HistorySelector o) {
        super(o);
        this.schema = o.schema;
    }

    /**
     * Built only from a HistoryOrder, whose schema it takes over.
     */
    public HistorySelector(final HistoryOrder o) {
        super(o);
        this.schema = o.schema;
    }

    private HistorySelector copy() {
        return new HistorySelector(this);
    }

}
