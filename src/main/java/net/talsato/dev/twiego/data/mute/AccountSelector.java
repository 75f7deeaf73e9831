package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.f;
import com.github.gfx.android.orma.h;
import com.github.gfx.android.orma.i;
import com.github.gfx.android.orma.j;

/**
 * table is package-private so that AccountSelectorExecutor can take it from the selector.
 */
public final class AccountSelector extends h<TwitterAccount> {
    final AccountTable table;

    public AccountSelector(f relation, AccountTable table) {
        super(relation);
        this.table = table;
    }

    private AccountSelector(AccountSelector r) {
        super(r);
        this.table = r.table;
    }

    @Override
    public final h c() {
        return copy();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Wraps this selector in an AccountSelectorExecutor, which reads from the same table.
     */
    @Override
    @NonNull
    public final j d() {
        return new AccountSelectorExecutor(this);
    }

    @Override
    @NonNull
    public final i j() {
        return this.table;
    }

    private AccountSelector copy() {
        return new AccountSelector(this);
    }

    /**
     * screenName is indexed but not unique, so several rows may match.
     */
    public final AccountSelector whereScreenName(@NonNull String screenName) {
        return (AccountSelector) a(this.table.screenName, "=", screenName);
    }

    /**
     * Orders by the id column, which is the AUTOINCREMENT primary key.
     */
    public final AccountSelector orderById() {
        return (AccountSelector) a(this.table.id.c());
    }
}
