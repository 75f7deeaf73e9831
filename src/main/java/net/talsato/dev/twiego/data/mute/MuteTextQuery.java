/*
 * Deleter over MuteTextRecord rows whose only added filter is an exact match on the MuteWord
 * column. The Deleter base is parameterised with this class, so chained condition calls keep the
 * MuteTextQuery type. The schema field supplies the column objects those conditions use.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Copies share the same schema instance. clone() returns a new copy, so it never throws.
 */
public final class MuteTextQuery extends Deleter<MuteTextRecord, MuteTextQuery> {

    private MuteTextSchema schema;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public MuteTextQuery(@NonNull OrmaConnection conn, @NonNull MuteTextSchema schema) {
        super(conn);
        this.schema = schema;
    }

    private MuteTextQuery(@NonNull MuteTextQuery query) {
        super(query);
        this.schema = query.schema;
    }

    private MuteTextQuery copy() {
        return new MuteTextQuery(this);
    }

    @Override
    @NonNull
    public Schema getSchema() {
        return this.schema;
    }

    public MuteTextQuery whereMuteText(@NonNull String muteText) {
        // Adds the condition MuteWord = muteText using the column object from the schema; for
        // example, whereMuteText("spam") limits the delete to rows whose MuteWord is exactly
        // "spam".
        return where(this.schema.muteTextColumn, "=", muteText);
    }

}
