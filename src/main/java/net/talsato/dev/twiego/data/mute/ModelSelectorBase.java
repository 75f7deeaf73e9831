/*
 * Selector bound to a FavoriteTable schema. It is built from a FavoriteSelector by reading that
 * selector's table field, and clone() makes a new selector that shares the same schema.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class ModelSelectorBase extends Selector {
    private FavoriteTable schema;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @NonNull
    @Override
    public final Schema getSchema() {
        return schema;
    }

    private ModelSelectorBase(final ModelSelectorBase o) {
        super(o);
        this.schema = o.schema;
    }

    public ModelSelectorBase(final FavoriteSelector o) {
        super(o);
        this.schema = o.table;
    }

    private ModelSelectorBase copy() {
        return new ModelSelectorBase(this);
    }

}
