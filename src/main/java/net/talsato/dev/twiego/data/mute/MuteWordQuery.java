package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.c_2;
import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.i;

/**
 * Copies share the same schema instance. a() and clone() both return a new copy, so clone never
 * throws.
 */
public final class MuteWordQuery extends c_2<MuteWordRecord, MuteWordQuery> {

    private MuteWordSchema schema;

    @Override
    public c_2 a() {
        return copy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public MuteWordQuery(@NonNull f conn, @NonNull MuteWordSchema schema) {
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
    public i j() {
        return this.schema;
    }

    /**
     * Passes the MuteWord column, "=" and the given value to the base class.
     */
    public MuteWordQuery whereMuteWord(@NonNull String muteWord) {
        return a(this.schema.muteWordColumn, "=", muteWord);
    }

}
