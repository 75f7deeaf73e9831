/*
 * Builds DELETE statements for FavoriteTable rows, whose model is MuteSettings. The copy
 * constructor used by clone() keeps the same table. whereId casts the base class's where result
 * back, so calls can chain.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

public final class FavoriteDeleter extends Deleter<MuteSettings, FavoriteDeleter> {
    private FavoriteTable table;

    public FavoriteDeleter(OrmaConnection relation, FavoriteTable table) {
        super(relation);
        this.table = table;
    }

    private FavoriteDeleter(FavoriteDeleter r) {
        super(r);
        this.table = r.table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    @NonNull
    public final Schema getSchema() {
        return this.table;
    }

    private FavoriteDeleter copy() {
        return new FavoriteDeleter(this);
    }

    /**
     * Matches on the primary key, so it selects at most one row.
     */
    public final FavoriteDeleter whereId(long value) {
        return (FavoriteDeleter) where(this.table.id, "=", Long.valueOf(value));
    }
}
