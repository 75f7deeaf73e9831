package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.c_2;
import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.i;

/**
 * Deletes Account rows. Every copy keeps the same table, and the where methods cast the result of
 * a(...) back so calls can chain.
 */
public final class AccountDeleter extends c_2<TwitterAccount, AccountDeleter> {
    private AccountTable table;

    public AccountDeleter(f relation, AccountTable table) {
        super(relation);
        this.table = table;
    }

    private AccountDeleter(AccountDeleter r) {
        super(r);
        this.table = r.table;
    }

    @Override
    public final c_2 a() {
        return copy();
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
    public final i j() {
        return this.table;
    }

    private AccountDeleter copy() {
        return new AccountDeleter(this);
    }

    /**
     * Matches the UserId column. UserId is declared UNIQUE, so this removes at most one row.
     */
    public final AccountDeleter whereUserId(long value) {
        return (AccountDeleter) a(this.table.userId, "=", Long.valueOf(value));
    }
}
