/*
 * Builds UPDATE statements for the Account table. Set methods record new values in the base
 * class's contents map, and where methods add conditions on the shared AccountTable.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Updater;

public final class AccountUpdater extends Updater<TwitterAccount, AccountUpdater> {
    private AccountTable table;

    public AccountUpdater(OrmaConnection relation, AccountTable table) {
        super(relation);
        this.table = table;
    }

    private AccountUpdater(AccountUpdater u) {
        super(u);
        this.table = u.table;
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

    private AccountUpdater copy() {
        return new AccountUpdater(this);
    }

    public final AccountUpdater setScreenName(@NonNull String value) {
        // The key must be the escaped column name used in the create statement. This call changes
        // this updater and returns the same object, so one updater builds one statement.
        this.contents.put("`screenName`", value);
        return this;
    }

    public final AccountUpdater whereUserId(long value) {
        return (AccountUpdater) where(this.table.userId, "=", Long.valueOf(value));
    }
}
