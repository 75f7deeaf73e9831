package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

/**
 * 検索語句の履歴を管理する
 */
public final class HistoryQuery extends com.github.gfx.android.orma.c_2<History, HistoryQuery> {

    private HistorySchema schema;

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

    public HistoryQuery(final com.github.gfx.android.orma.f conn, final HistorySchema schema) {
        super(conn);
        this.schema = schema;
    }

    private HistoryQuery(final HistoryQuery o) {
        super(o);
        this.schema = o.schema;
    }

    private HistoryQuery copy() {
        return new HistoryQuery(this);
    }

    /**
     * Equality match on searchWord; in SQL, "=" never matches rows whose searchWord is NULL.
     */
    public final HistoryQuery whereSearchWord(@NonNull final String searchWord) {
        return a(schema.searchWordColumn, "=", searchWord);
    }

}
