package net.talsato.dev.twiego.service.twitter;

import com.a.a.a.c_2;

import net.talsato.dev.twiego.data.mute.TwitterAccount;

/**
 * Maps one TwitterAccount row to a UserRef through AccountStore.toUserRef. That method never reads
 * the owner passed to it.
 */
final class AccountConverter implements c_2 {
    private final AccountStore owner;

    private AccountConverter(AccountStore accountStore) {
        this.owner = accountStore;
    }

    public static c_2 create(AccountStore accountStore) {
        return new AccountConverter(accountStore);
    }

    @Override
    public final Object a(Object obj) {
        return AccountStore.toUserRef(this.owner, (TwitterAccount) obj);
    }
}
