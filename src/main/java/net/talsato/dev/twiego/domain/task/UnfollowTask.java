/*
 * Unfollows a user off the main thread. It loads the current account's UserRef from the database,
 * asks the FriendshipApi held by AccountActions to unfollow the given user, and posts the outcome
 * as an UnfollowResult on the default EventBus. A TwitterException is printed and becomes false,
 * so subscribers still get an event.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.os.AsyncTask;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.task.account.RelationshipLoader;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

import org.greenrobot.eventbus.EventBus;

final class UnfollowTask extends AsyncTask<Void, Void, Boolean> {

    private AccountActions accountActions;
    private Context context;
    private OrmaDatabase database;
    private User2 user;

    UnfollowTask(AccountActions accountActions, OrmaDatabase database,
        Context context, User2 user) {
        this.accountActions = accountActions;
        this.database = database;
        this.context = context;
        this.user = user;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        return requestUnfollow();
    }

    @Override
    protected final void onPostExecute(Boolean status) {
        EventBus.getDefault().post(new UnfollowResult(accountActions, status));
    }

    private Boolean requestUnfollow() {
        // The UserRef is read from the database on the background thread each time the task runs;
        // the caller does not pass it in.
        UserRef ref = RelationshipLoader.loadRelationship(database, context);
        Boolean status;
        try {
            status = accountActions.api.unfollow(ref, user);
        } catch (TwitterException e) {
            e.printStackTrace();
            // A refused unfollow and a failed request both arrive as false, so UnfollowResult
            // cannot separate them.
            status = false;
        }
        return status;
    }
}
