/*
 * Loads one user's timeline by screen name on an AsyncTask worker thread and delivers it as a
 * ProfileTweetsEvent on the main thread. The account's user reference comes from
 * RelationshipLoader, the owner's shared twitterClient makes the call, and the owner's query-less
 * mute filter is applied when the MUTE_APPLY_PROFILE preference is on. Conversation loading
 * follows the same steps with a different preference key.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.task.account.RelationshipLoader;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.domain.tweet.UserRef;

final class ProfileTweetsTask extends AsyncTask<Void, Void, List<Tweet>> {
    private TimelineFilter owner;

    private OrmaDatabase account;

    private Context context;

    /**
     * Passed to getUserTimeline as the timeline to read.
     */
    private String screenName;

    ProfileTweetsTask(TimelineFilter owner, OrmaDatabase account, Context context, String screenName) {
        this.owner = owner;
        this.account = account;
        this.context = context;
        this.screenName = screenName;
    }

    @Override
    protected final List<Tweet> doInBackground(Void... params) {
        return fetchProfileTweets();
    }

    @Override
    protected final void onPostExecute(List<Tweet> result) {
        EventBus.getDefault().post(new ProfileTweetsEvent(this.owner, result));
    }

    private List<Tweet> fetchProfileTweets() {
        UserRef userRef = RelationshipLoader.loadRelationship(this.account, this.context);
        List<Tweet> profileTweets;
        try {
            profileTweets = this.owner.twitterClient.getUserTimeline(userRef, this.screenName);
        } catch (TwitterException e) {
            e.printStackTrace();
            // Returning null here skips the filter and sends a null list to subscribers.
            return null;
        }
        // Read afresh on each run, so toggling the preference affects the next profile load
        // without rebuilding anything.
        if (new PreferenceStore(this.context, PreferenceScope.DEFAULT).getBoolean(PreferenceKey.MUTE_APPLY_PROFILE)) {
            profileTweets = this.owner.filterTweetsWithoutQuery(this.account, profileTweets, this.context);
        }
        return profileTweets;
    }
}
