/*
 * Loads the next older page of a search for a timeline. In the background it resolves the current
 * account, asks the owner's client for tweets up to maxId and, depending on a preference, filters
 * muted ones; on the main thread it turns the page into bus events addressed with the owner.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.task.account.RelationshipLoader;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.domain.tweet.TweetPage;
import net.talsato.dev.twiego.domain.tweet.UserRef;

/**
 * Runs a search in the background with a fixed page size of 100, for the tweets up to maxId, which
 * the client passes on unchanged.
 */
final class OlderSearchTask extends AsyncTask<Void, Void, TweetPage> {
    /**
     * Supplies the Twitter client, the query building and the mute filter, and is the source put
     * into every posted event.
     */
    private TimelineFilter owner;

    private OrmaDatabase account;

    private Context context;

    private String query;

    /**
     * Passed to the search as its upper bound; the page it returns starts with this tweet.
     */
    private long maxId;

    OlderSearchTask(TimelineFilter owner, OrmaDatabase account, Context context, String query, long maxId) {
        this.owner = owner;
        this.account = account;
        this.context = context;
        this.query = query;
        this.maxId = maxId;
    }

    @Override
    protected final TweetPage doInBackground(Void... params) {
        return fetchResults();
    }

    /**
     * A null result yields only a FailureEvent. Otherwise a SearchResultsEvent always follows,
     * preceded by a FailureEvent when getHasMore() is false.
     */
    @Override
    protected final void onPostExecute(TweetPage result) {
        if (result != null) {
            if (!result.getHasMore()) {
                EventBus.getDefault().post(new FailureEvent(this.owner));
            }
            // One tweet can only be the maxId tweet itself, so pages of zero and one tweet both
            // post an empty list; a page of 3 tweets posts the last 2.
            if (result.getTweets().size() == 0) {
                EventBus.getDefault().post(new SearchResultsEvent(this.owner, new ArrayList<>()));
            } else if (result.getTweets().size() == 1) {
                EventBus.getDefault().post(new SearchResultsEvent(this.owner, new ArrayList<>()));
            } else {
                // drops the first result, the max_id tweet already shown
                EventBus.getDefault().post(new SearchResultsEvent(this.owner, result.getTweets().subList(1, result.getTweets().size())));
            }
        } else {
            EventBus.getDefault().post(new FailureEvent(this.owner));
        }
    }

    private TweetPage fetchResults() {
        // The account is resolved again on each run from the database and context.
        UserRef userRef = RelationshipLoader.loadRelationship(this.account, this.context);
        TweetPage search;
        try {
            // Any other exception from the search is not caught and propagates out of the
            // background work.
            search = this.owner.twitterClient.searchTweetsBefore(
                    userRef,
                    this.owner.buildSearchQuery(this.context, this.query),
                    100,
                    this.maxId
            );
        } catch (TwitterException e) {
            // A TwitterException becomes null, which onPostExecute turns into a FailureEvent.
            e.printStackTrace();
            return null;
        }
        // The list is taken before filtering, so the filter always receives the search's full
        // result.
        List<Tweet> tweets = search.getTweets();
        // Search muting runs only when MUTE_APPLY_SEARCH is set, and it also receives the query.
        if (new PreferenceStore(
                this.context,
                PreferenceScope.DEFAULT
        ).getBoolean(PreferenceKey.MUTE_APPLY_SEARCH)) {
            search.setTweets(this.owner.filterTweets(this.account, tweets, this.context, this.query));
        }
        return search;
    }
}
