/*
 * Runs a since-id search off the main thread: doInBackground calls fetchTweets, which resolves the
 * current user, appends the retweet exclusion when EXCLUDE_RT is set, requests at most 100 tweets
 * through the filter's twitterClient, and applies mute filtering when MUTE_APPLY_SEARCH is set.
 * onPostExecute then posts the resulting list in a FollowerListEvent on the default EventBus. Both
 * preferences are read fresh on every run, so a changed setting takes effect on the next task.
 */
package net.talsato.dev.twiego.domain.task;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.domain.exception.TwitterException;

/**
 * Fetches up to 100 tweets newer than the given tweet id and sends them as a FollowerListEvent.
 */
final class PagedSearchTask extends AsyncTask {
    private TimelineFilter filter;
    private net.talsato.dev.twiego.data.mute.OrmaDatabase account;
    private Context context;
    private long page;
    private String searchText;

    PagedSearchTask(TimelineFilter filter, net.talsato.dev.twiego.data.mute.OrmaDatabase account, Context context, String query, long page) {
        this.filter = filter;

        this.account = account;
        this.context = context;
        this.searchText = query;
        this.page = page;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return fetchTweets();
    }

    @Override
    protected final void onPostExecute(Object _tweets) {
        List<net.talsato.dev.twiego.domain.tweet.Tweet> tweets = (List<net.talsato.dev.twiego.domain.tweet.Tweet>) _tweets;
        TimelineFilter filter = this.filter;
        EventBus.getDefault().post(new FollowerListEvent(filter, tweets));
    }

    private List<net.talsato.dev.twiego.domain.tweet.Tweet> fetchTweets() {
        net.talsato.dev.twiego.data.mute.OrmaDatabase account = this.account;
        Context context = this.context;
        net.talsato.dev.twiego.domain.tweet.UserRef currentUser = net.talsato.dev.twiego.domain.task.account.RelationshipLoader.loadRelationship(account, context);
        PreferenceStore _storage = new PreferenceStore(context, PreferenceScope.DEFAULT);
        PreferenceKey p = PreferenceKey.EXCLUDE_RT;
        Boolean excludeRt = _storage.getBoolean(p);
        String query = this.searchText;
        // Only the query sent to the server gets the suffix; searchText stays as typed. Example:
        // "news" is sent as "news exclude:retweets".
        if (excludeRt) {
            query = query + " exclude:retweets";
        }
        net.talsato.dev.twiego.domain.tweet.TweetPage page;
        try {
            // this.page is the sinceId given to searchSince.
            page = filter.twitterClient.searchTweetsSince(currentUser, query, 100, this.page);
        } catch (TwitterException e) {
            // On a TwitterException the task yields null, so onPostExecute posts a
            // FollowerListEvent whose list is null.
            e.printStackTrace();
            return null;
        }

        List<net.talsato.dev.twiego.domain.tweet.Tweet> tweets = page.getTweets();
        PreferenceStore _storage2 = new PreferenceStore(context, PreferenceScope.DEFAULT);
        Boolean muteApplySearch = _storage2.getBoolean(PreferenceKey.MUTE_APPLY_SEARCH);
        if (muteApplySearch) {
            // Uses the raw searchText rather than the suffixed query, so the screen-name check
            // compares authors against what the user typed.
            tweets = filter.filterTweets(account, tweets, context, this.searchText);
        }
        return tweets;
    }
}
