package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.c_2;
import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.i;

/**
 * Deletes MuteSettings rows from FavoriteTable. Every copy keeps the same table.
 */
public final class FavoriteDeleter extends c_2<MuteSettings, FavoriteDeleter> {
    private FavoriteTable table;

    public FavoriteDeleter(f relation, FavoriteTable table) {
        super(relation);
        this.table = table;
    }

    private FavoriteDeleter(FavoriteDeleter r) {
        super(r);
        this.table = r.table;
    }

    @Override
    public final c_2 a() {
        return copy();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    @NonNull
    public final i j() {
        return this.table;
    }

    private FavoriteDeleter copy() {
        return new FavoriteDeleter(this);
    }

    /**
     * id is the primary key, so this removes at most one row.
     */
    public final FavoriteDeleter whereId(long value) {
        return (FavoriteDeleter) a(this.table.id, "=", Long.valueOf(value));
    }
}
