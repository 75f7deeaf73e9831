/*
 * Builds queries over the Account table through Orma's Relation. Each where or orderBy call goes
 * through the base class and is cast back, so calls can chain. selector() hands the finished
 * relation to AccountSelectorExecutor, which keeps the same table.
 */
package net.talsato.dev.twiego.data.mute;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.Selector;

public final class AccountSelector extends Relation<TwitterAccount> {
    /**
     * Package-visible so that AccountSelectorExecutor can read the schema from the selector it is
     * built from.
     */
    final AccountTable table;

    public AccountSelector(OrmaConnection relation, AccountTable table) {
        super(relation);
        this.table = table;
    }

    private AccountSelector(AccountSelector r) {
        super(r);
        this.table = r.table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    @NonNull
    public final Selector selector() {
        return new AccountSelectorExecutor(this);
    }

    @Override
    @NonNull
    public final Schema getSchema() {
        return this.table;
    }

    private AccountSelector copy() {
        return new AccountSelector(this);
    }

    /**
     * Adds an equality condition on the indexed screenName column.
     */
    public final AccountSelector whereScreenName(@NonNull String screenName) {
        return (AccountSelector) where(this.table.screenName, "=", screenName);
    }

    public final AccountSelector orderById() {
        return (AccountSelector) orderBy(this.table.id.orderInAscending());
    }
}
