// Stand-in for Orma's Relation (obfuscated name h): the rows of one table, with where and order.
package com.github.gfx.android.orma;

public abstract class h<M> extends Condition<M, h<M>> implements Iterable<M> {
    public h(final f conn) {
        super(conn);
    }

    public h(final h<M> relation) {
        super(relation);
    }

    /** A copy of this relation. */
    public abstract h c();

    /** A selector over this relation's rows. */
    public abstract j d();
}
