// Stand-in for Orma's database builder base: the context and the database file name.
package com.github.gfx.android.orma;

import android.content.Context;

public abstract class OrmaDatabaseBuilderBase<T extends OrmaDatabaseBuilderBase<T>> {
    final Context context;
    String name;

    public OrmaDatabaseBuilderBase(final Context context) {
        this.context = context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public T name(final String name) {
        this.name = name;
        return (T) this;
    }

    /** Fills the defaults: the file name falls back to the package name's. */
    protected OrmaDatabaseBuilderBase<T> fillDefaults() {
        if (name == null) {
            name = context.getPackageName() + ".orma.db";
        }
        return this;
    }

    /** The schema hash. */
    protected abstract String getSchemaHash();
}
