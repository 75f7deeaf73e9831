/*
 * Runs one client call for an account on an AsyncTask worker thread and reports a boolean outcome
 * to EventBus subscribers on the main thread. The user reference comes from RelationshipLoader,
 * and the call goes through the owner's shared twitterClient.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.task.account.RelationshipLoader;
import net.talsato.dev.twiego.domain.tweet.UserRef;

/**
 * Favourites the tweet userId through the client in the background and wraps the answer in a
 * FollowingStateEvent for the EventBus.
 */
final class FollowedByStateTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Supplies twitterClient; it is also handed to the event, which does not store it.
     */
    private TimelineFilter owner;

    private OrmaDatabase account;

    private Context context;

    private long userId;

    FollowedByStateTask(TimelineFilter owner, OrmaDatabase account, Context context, long userId) {
        this.owner = owner;
        this.account = account;
        this.context = context;
        this.userId = userId;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        return fetchFollowedByState();
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        EventBus.getDefault().post(new FollowingStateEvent(this.owner, result));
    }

    private Boolean fetchFollowedByState() {
        // Resolved on the worker thread each time the task runs, not when it is constructed.
        UserRef userRef = RelationshipLoader.loadRelationship(this.account, this.context);
        Boolean result;
        try {
            result = this.owner.twitterClient.favorite(userRef, this.userId);
        } catch (TwitterException e) {
            e.printStackTrace();
            // A TwitterException is printed and turned into false, so a failed call reaches
            // subscribers the same way as a false answer.
            result = false;
        }
        return result;
    }
}
