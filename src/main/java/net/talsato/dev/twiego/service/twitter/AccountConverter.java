/*
 * Adapts a stored TwitterAccount row to a UserRef in a Stream map step by calling AccountStore's
 * package-level conversion entry with the store it was created for.
 */
package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import net.talsato.dev.twiego.data.mute.TwitterAccount;

final class AccountConverter implements Function {
    private final AccountStore owner;

    private AccountConverter(AccountStore accountStore) {
        this.owner = accountStore;
    }

    public static Function create(AccountStore accountStore) {
        return new AccountConverter(accountStore);
    }

    @Override
    public final Object apply(Object obj) {
        return AccountStore.toUserRef(this.owner, (TwitterAccount) obj);
    }
}
