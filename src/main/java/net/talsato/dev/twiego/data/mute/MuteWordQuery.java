/*
 * Deleter over MuteWordRecord rows whose only added filter is an exact match on the MuteWord
 * column. The Deleter base is parameterised with this class, so chained condition calls keep the
 * MuteWordQuery type. The schema field supplies the column objects those conditions use.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Copies share the same schema instance. clone() returns a new copy, so it never throws.
 */
public final class MuteWordQuery extends Deleter<MuteWordRecord, MuteWordQuery> {

    private MuteWordSchema schema;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public MuteWordQuery(@NonNull OrmaConnection conn, @NonNull MuteWordSchema schema) {
        super(conn);
        this.schema = schema;
    }

    private MuteWordQuery(@NonNull MuteWordQuery query) {
        super(query);
        this.schema = query.schema;
    }

    private MuteWordQuery copy() {
        return new MuteWordQuery(this);
    }

    @Override
    @NonNull
    public Schema getSchema() {
        return this.schema;
    }

    public MuteWordQuery whereMuteWord(@NonNull String muteWord) {
        // Adds the condition MuteWord = muteWord using the column object from the schema; for
        // example, whereMuteWord("spam") limits the delete to rows whose MuteWord is exactly
        // "spam".
        return where(this.schema.muteWordColumn, "=", muteWord);
    }

}
