// Stand-in for Orma's Relation: the rows of one table, with where and order.
package com.github.gfx.android.orma;

public abstract class Relation<M> extends Condition<M, Relation<M>> implements Iterable<M> {
    public Relation(final OrmaConnection conn) {
        super(conn);
    }

    public Relation(final Relation<M> relation) {
        super(relation);
    }

    /** A selector over this relation's rows. */
    public abstract Selector selector();
}
