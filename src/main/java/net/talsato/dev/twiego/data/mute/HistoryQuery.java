/*
 * Builds delete operations on the history table through Orma's Deleter, with whereSearchWord
 * narrowing the affected rows to one exact search word; copies made for clone() keep the same
 * schema.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Deleter;

/**
 * 検索語句の履歴を管理する
 */
public final class HistoryQuery extends Deleter<History, HistoryQuery> {

    private HistorySchema schema;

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

    public HistoryQuery(final OrmaConnection conn, final HistorySchema schema) {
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
     * Adds an equality condition on the searchWord column, so rows whose stored word is NULL never
     * match; the index on that column can serve this lookup.
     */
    public final HistoryQuery whereSearchWord(@NonNull final String searchWord) {
        return where(schema.searchWordColumn, "=", searchWord);
    }

}
