package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

/**
 * Deletes Account rows. Every copy keeps the same table, and the where methods cast the result of
 * where(...) back so calls can chain.
 */
public final class AccountDeleter extends Deleter<TwitterAccount, AccountDeleter> {
    private AccountTable table;

    public AccountDeleter(OrmaConnection relation, AccountTable table) {
        super(relation);
        this.table = table;
    }

    private AccountDeleter(AccountDeleter r) {
        super(r);
        this.table = r.table;
    }

    /**
     * Never throws CloneNotSupportedException; it just returns copy().
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    @NonNull
    public final Schema getSchema() {
        return this.table;
    }

    private AccountDeleter copy() {
        return new AccountDeleter(this);
    }

    /**
     * Matches the UserId column. UserId is declared UNIQUE, so this removes at most one row.
     */
    public final AccountDeleter whereUserId(long value) {
        return (AccountDeleter) where(this.table.userId, "=", Long.valueOf(value));
    }
}
