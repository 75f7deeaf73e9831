/*
 * Builds queries over FavoriteTable for MuteSettings rows. clone() copies through a private
 * constructor that keeps the table, and selector() hands this relation to ModelSelectorBase to
 * run.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class FavoriteSelector extends Relation<MuteSettings> {
    /**
     * Package-visible, like the table field in AccountSelector, so code in this package can reach
     * the schema through the selector.
     */
    final FavoriteTable table;

    public FavoriteSelector(OrmaConnection relation, FavoriteTable table) {
        super(relation);
        this.table = table;
    }

    private FavoriteSelector(FavoriteSelector r) {
        super(r);
        this.table = r.table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    @NonNull
    public final Selector selector() {
        return new ModelSelectorBase(this);
    }

    @Override
    @NonNull
    public final Schema getSchema() {
        return this.table;
    }

    private FavoriteSelector copy() {
        return new FavoriteSelector(this);
    }

    /**
     * Sorts ascending on the primary key id; this is the only ordering the selector offers.
     */
    public final FavoriteSelector orderById() {
        return (FavoriteSelector) orderBy(this.table.id.orderInAscending());
    }
}
