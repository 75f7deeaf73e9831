/*
 * Runs the queries that an AccountSelector has built. Every copy, whether it comes from the
 * selector or from clone(), carries the same AccountTable, and getSchema() returns that table.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

/**
 * Built by AccountSelector.selector(). It takes the table from the selector, so it reads the Account
 * table.
 */
public final class AccountSelectorExecutor extends Selector {
    private AccountTable table;

    public AccountSelectorExecutor(AccountSelector selector) {
        super(selector);
        this.table = selector.table;
    }

    /**
     * Used by clone() through copy(); the copy points at the same table object rather than making
     * a new one.
     */
    private AccountSelectorExecutor(AccountSelectorExecutor e) {
        super(e);
        this.table = e.table;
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

    private AccountSelectorExecutor copy() {
        return new AccountSelectorExecutor(this);
    }
}
