// Stand-in for Orma's Selector (obfuscated name j): reads rows with where and order.
package com.github.gfx.android.orma;

public abstract class j<M> extends Condition<M, j<M>> implements Iterable<M> {
    public j(final f conn) {
        super(conn);
    }

    public j(final j<M> selector) {
        super(selector);
    }

    public j(final h<M> relation) {
        super(relation);
    }

    /** A copy of this selector. */
    public abstract j a();
}
