/*
 * Contract for listing, finding, adding and removing stored accounts and updating an account's
 * screen name, with the database passed into every call; changes report success as a boolean.
 */
package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.UserRef;

public interface AccountApi {
    List<UserRef> getAccounts(OrmaDatabase db);

    UserRef findAccount(OrmaDatabase db, final String userScreenName);

    boolean addAccount(OrmaDatabase db, UserRef userRef);

    boolean removeAccount(OrmaDatabase db, long id);

    boolean updateAccount(OrmaDatabase db, long id, String screenName);
}
