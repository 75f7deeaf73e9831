/*
 * Saves, looks up, lists, renames and deletes Twitter accounts in the Orma database, converting
 * between TwitterAccount rows and UserRef values. Reads go through AccountSelector queries and
 * become UserRef through toAccount, either directly or through AccountConverter when a whole list
 * is mapped. Each write returns true without checking how many rows it affected.
 */
package net.talsato.dev.twiego.service.twitter;

import java.util.List;

import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.data.AccountApi;
import net.talsato.dev.twiego.data.mute.AccountSelector;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.data.mute.TwitterAccount;

/**
 * アカウント情報の保存・取得を担当する。
 */
public final class AccountStore implements AccountApi {
    @Override
    public boolean addAccount(OrmaDatabase orma, UserRef account) {
        final TwitterAccount act = new TwitterAccount();
        act.screenName = account.getScreenName();
        act.userId = account.getId();
        act.token = account.getToken();
        act.secret = account.getTokenSecret();

        orma.getAccountInserter(0, true).execute(act);

        return true;
    }

    @Override
    public UserRef findAccount(OrmaDatabase orma, String screenName) {
        UserRef account = null;

        // A null screen name skips the query and returns null, as does a name with no row; if
        // several rows share the name, only the first one the selector returns is used.
        if (screenName != null) {
            final AccountSelector query = orma.getAccountSelector().whereScreenName(screenName);

            if (!query.isEmpty())
                account = toAccount(query.get(0));
        }

        return account;
    }

    @Override
    public List<UserRef> getAccounts(OrmaDatabase orma) {
        // Rows are converted in the order orderById gives, one UserRef per row; an empty table
        // gives an empty list.
        return (List) com.annimon.stream.Stream.of(orma.getAccountSelector().orderById())
                .map(AccountConverter.create(this))
                .collect(com.annimon.stream.Collectors.toList());
    }

    @Override
    public boolean updateAccount(OrmaDatabase orma, long id, String screenName) {
        // The update matches on userId, not on the row's own key, so every row stored for that
        // user gets the new screen name.
        orma.getAccountUpdater()
                .whereUserId(id)
                .setScreenName(screenName)
                .execute();

        return true;
    }

    @Override
    public boolean removeAccount(OrmaDatabase orma, long id) {
        orma.getAccountDeleter().whereUserId(id).execute();

        return true;
    }

    private static UserRef toAccount(TwitterAccount account) {
        return new UserRef(account.screenName, account.userId, account.token, account.secret);
    }

    // AccountConverter から変換処理を呼び出すための入口
    static UserRef toUserRef(AccountStore store, TwitterAccount account) {
        return toAccount(account);
    }
}
