package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.c_2;
import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.i;

/**
 * Copies share the same schema instance. a() and clone() both return a new copy, so clone never
 * throws.
 */
public final class MuteTextQuery extends c_2<MuteTextRecord, MuteTextQuery> {

    private MuteTextSchema schema;

    @Override
    public c_2 a() {
        return copy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public MuteTextQuery(@NonNull f conn, @NonNull MuteTextSchema schema) {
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
    public i j() {
        return this.schema;
    }

    /**
     * Passes the muteText column, whose SQL name is MuteWord, plus "=" and the value to the base
     * class.
     */
    public MuteTextQuery whereMuteText(@NonNull String muteText) {
        return a(this.schema.muteTextColumn, "=", muteText);
    }

}
