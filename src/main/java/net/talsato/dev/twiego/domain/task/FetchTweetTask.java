package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.domain.tweet.UserRef;

import org.greenrobot.eventbus.EventBus;

/**
 * Fetches one user on a background thread and posts the result on the EventBus as a StatusResult.
 */
final class FetchTweetTask extends AsyncTask<Void, Void, User2> {

    private AccountActions accountActions;
    private String screenName;
    private UserRef userRef;
    private boolean flag;

    FetchTweetTask(AccountActions accountActions, UserRef userRef, String screenName, boolean flag) {
        this.accountActions = accountActions;
        this.userRef = userRef;
        this.screenName = screenName;
        this.flag = flag;
    }

    @Override
    protected final User2 doInBackground(Void... params) {
        return requestTweet();
    }

    @Override
    protected final void onPostExecute(User2 user) {
        EventBus.getDefault().post(new StatusResult(accountActions, user, flag));
    }

    /**
     * A TwitterException is printed and reaches onPostExecute as null, which subscribers show as a
     * failed load. flag passes through unchanged.
     */
    private User2 requestTweet() {
        User2 user = null;
        try {
            user = accountActions.api.getFriend(userRef, screenName);
        } catch (TwitterException e) {
            e.printStackTrace();
        }
        return user;
    }
}
