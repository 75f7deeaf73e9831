/*
 * Runs a first-page tweet search in the background: fetchResults resolves the current user, logs a
 * search event with Answers, appends the retweet exclusion when EXCLUDE_RT is set, requests up to
 * 50 tweets, and swaps in the muted subset when MUTE_APPLY_SEARCH is set. onPostExecute turns the
 * returned TweetPage into EventBus events, posting FailureEvent when there is no page or no
 * further page, and FollowedListEvent for any page that arrived.
 */
package net.talsato.dev.twiego.domain.task;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.AsyncTask;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SearchEvent;

import java.util.List;

import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.domain.exception.TwitterException;

final class SearchTask extends AsyncTask {
    private TimelineFilter filter;
    private net.talsato.dev.twiego.data.mute.OrmaDatabase account;
    private Context context;
    private String searchText;

    SearchTask(TimelineFilter filter, net.talsato.dev.twiego.data.mute.OrmaDatabase account, Context context, String query) {
        this.filter = filter;

        this.account = account;
        this.context = context;
        searchText = query;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return fetchResults();
    }

    @Override
    protected final void onPostExecute(Object _results) {
        List<net.talsato.dev.twiego.domain.tweet.Tweet> tweets;
        net.talsato.dev.twiego.domain.tweet.TweetPage results = (net.talsato.dev.twiego.domain.tweet.TweetPage) _results;
        // A null page comes from a missing current user or a TwitterException; only FailureEvent
        // is posted in that case.
        if (results == null) {
            EventBus.getDefault().post(new FailureEvent(filter));
        } else {
            Boolean hasNext = results.getHasMore();
            // When the page reports nothing more to load, FailureEvent is posted and the tweets
            // are still delivered below, so subscribers receive both events for one search.
            if (!hasNext) {
                EventBus.getDefault().post(new FailureEvent(filter));
            }
            TimelineFilter filter = this.filter;
            tweets = results.getTweets();
            EventBus.getDefault().post(new FollowedListEvent(filter, tweets));
        }
    }

    private net.talsato.dev.twiego.domain.tweet.TweetPage fetchResults() {
        TimelineFilter filter = this.filter;
        net.talsato.dev.twiego.data.mute.OrmaDatabase account = this.account;
        Context context = this.context;
        net.talsato.dev.twiego.domain.tweet.UserRef currentUser = net.talsato.dev.twiego.domain.task.account.RelationshipLoader.loadRelationship(account, context);
        net.talsato.dev.twiego.domain.tweet.TweetPage results = null;
        // Without a current user nothing is logged or fetched, and null is returned.
        if (currentUser != null) {
            SearchEvent searchEvent = new SearchEvent();
            Answers.getInstance().logSearch(searchEvent);
            String query = this.searchText;
            PreferenceStore _storage = new PreferenceStore(context, PreferenceScope.DEFAULT);
            PreferenceKey p = PreferenceKey.EXCLUDE_RT;
            Boolean excludeRT = _storage.getBoolean(p);
            if (excludeRT) {
                query = query + " exclude:retweets";
            }
            try {
                results = filter.twitterClient.searchTweets(currentUser, query, 50);
            } catch (TwitterException e) {
                e.printStackTrace();
                // results is still null at this point, so the failure path returns null.
                return results;
            }

            List<net.talsato.dev.twiego.domain.tweet.Tweet> tweets = results.getTweets();
            PreferenceStore _storage2 = new PreferenceStore(context, PreferenceScope.DEFAULT);
            Boolean muteApplySearch = _storage2.getBoolean(PreferenceKey.MUTE_APPLY_SEARCH);
            if (muteApplySearch) {
                // Filters on the raw searchText so the appended suffix never affects the
                // screen-name check; the filtered list is written back into the same page that
                // onPostExecute receives.
                List<net.talsato.dev.twiego.domain.tweet.Tweet> tmp = filter.filterTweets(account, tweets, context, this.searchText);
                results.setTweets(tmp);
            }
        }
        return results;
    }
}
