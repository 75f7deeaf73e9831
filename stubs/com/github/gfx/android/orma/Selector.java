// Stand-in for Orma's Selector: reads rows with where and order.
package com.github.gfx.android.orma;

public abstract class Selector<M> extends Condition<M, Selector<M>> implements Iterable<M> {
    public Selector(final OrmaConnection conn) {
        super(conn);
    }

    public Selector(final Selector<M> selector) {
        super(selector);
    }

    public Selector(final Relation<M> relation) {
        super(relation);
    }
}
