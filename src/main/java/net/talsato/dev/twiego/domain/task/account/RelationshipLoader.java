/*
 * Finds the account record for the currently selected screen name. It reads that name from the
 * account-scoped preferences and asks a shared AccountStore, typed as AccountApi, to find it in
 * the given database.
 */
package net.talsato.dev.twiego.domain.task.account;

import android.content.Context;

import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.data.AccountApi;
import net.talsato.dev.twiego.service.twitter.AccountStore;

public final class RelationshipLoader {
    /**
     * Created once when the class loads and shared by every call to loadRelationship.
     */
    private static final AccountApi relationshipRepository = new AccountStore();

    public static UserRef loadRelationship(OrmaDatabase database, Context context) {
        PreferenceStore accountPref = new PreferenceStore(context, PreferenceScope.ACCOUNT);
        // The stored name is passed to findAccount without any check here.
        String screenName = accountPref.getString(PreferenceKey.CURRENT_SCREEN_NAME);
        return RelationshipLoader.relationshipRepository.findAccount(database, screenName);
    }
}
