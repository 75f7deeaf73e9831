package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.h;
import com.github.gfx.android.orma.i;
import com.github.gfx.android.orma.j;

/**
 * Reads MuteSettings from FavoriteTable. table is package-private so the executor side can reach
 * it.
 */
public final class FavoriteSelector extends h<MuteSettings> {
    final FavoriteTable table;

    public FavoriteSelector(f relation, FavoriteTable table) {
        super(relation);
        this.table = table;
    }

    private FavoriteSelector(FavoriteSelector r) {
        super(r);
        this.table = r.table;
    }

    @Override
    public final h c() {
        return copy();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Wraps this selector in a ModelSelectorBase.
     */
    @Override
    @NonNull
    public final j d() {
        return new ModelSelectorBase(this);
    }

    @Override
    @NonNull
    public final i j() {
        return this.table;
    }

    private FavoriteSelector copy() {
        return new FavoriteSelector(this);
    }

    /**
     * Orders by the id column, which is the AUTOINCREMENT primary key.
     */
    public final FavoriteSelector orderById() {
        return (FavoriteSelector) a(this.table.id.c());
    }
}
