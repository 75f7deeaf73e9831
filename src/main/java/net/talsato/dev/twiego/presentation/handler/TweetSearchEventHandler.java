/*
 * Links a search fragment to background searches. User searches start through TaskLauncher, while
 * tweet searches, older pages and newer results start through TimelineFilter. @Subscribe methods
 * then place results into the fragment: newer ones are prepended, next pages are appended, and a
 * fresh search replaces the list. A null list only shows the error snackbar, and unlike the
 * profile handler nothing here pops the back stack.
 */
package net.talsato.dev.twiego.presentation.handler;

import android.content.Context;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.task.BlockedStateEvent;
import net.talsato.dev.twiego.domain.task.FailureEvent;
import net.talsato.dev.twiego.domain.task.FollowedListEvent;
import net.talsato.dev.twiego.domain.task.FollowerListEvent;
import net.talsato.dev.twiego.domain.task.FollowingStateEvent;
import net.talsato.dev.twiego.domain.task.LoginResult;
import net.talsato.dev.twiego.domain.task.SearchResultsEvent;
import net.talsato.dev.twiego.domain.task.TaskLauncher;
import net.talsato.dev.twiego.domain.task.TimelineFilter;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.presentation.fragment.SearchFragment;

public final class TweetSearchEventHandler extends BusListener {
    public TweetSearchEventHandler(SearchFragment ownerFragment) {
        this.fragment = ownerFragment;
    }

    /**
     * The fragment is fixed at construction. Both dispatchers belong to this handler alone.
     */
    private final SearchFragment fragment; private final TimelineFilter actionDispatcher = new TimelineFilter(); private final TaskLauncher searchDispatcher = new TaskLauncher();

    /**
     * A non-null list goes to the top of the fragment's list through prependTweets.
     */
    @Subscribe
    public final void tweetReSearched(FollowerListEvent tweetLoadedEvent) {
        List<Tweet> tweets = tweetLoadedEvent.getFollowers();
        if (tweets != null) {
            fragment.prependTweets(tweets);
        } else {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    /**
     * Three cases: null shows the error, an empty list removes the footer, and a non-empty list is
     * appended.
     */
    @Subscribe
    public final void nextTweetSearched(SearchResultsEvent tweetNextLoadedEvent) {
        List<Tweet> tweets = tweetNextLoadedEvent.getResults();
        if (tweets != null) {
            if (tweets.size() == 0) {
                fragment.removeFooter();
            } else {
                fragment.appendTweets(tweets);
            }
        } else {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    /**
     * Replaces the whole list. getFollowed is called twice, so it must return the same value both
     * times.
     */
    @Subscribe
    public final void tweetSearched(FollowedListEvent tweetLoadedEvent) {
        if (tweetLoadedEvent.getFollowed() != null) {
            fragment.setTweets(tweetLoadedEvent.getFollowed());
        } else {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    /**
     * Any FailureEvent hides the footer for good and shows no message.
     */
    @Subscribe
    public final void hasNoNext(FailureEvent event) {
        fragment.hideFooterPermanently();
    }

    /**
     * A LoginResult only produces a snackbar. No list in the fragment changes.
     */
    @Subscribe
    public final void favoriteSaved(LoginResult loginResult) {
        if (loginResult.getSuccess()) {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    @Subscribe
    public final void favorited(FollowingStateEvent flagUpdatedEvent) {
        if (flagUpdatedEvent.getResult()) {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    @Subscribe
    public final void retweeted(BlockedStateEvent flagUpdatedEvent) {
        if (flagUpdatedEvent.getResult()) {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    /**
     * Only the database and query reach TaskLauncher.login. Unlike the tweet searches, no activity
     * is passed.
     */
    public final void searchUsers(String query) {
        searchDispatcher.login(((MainActivity)fragment.getActivity()).getDatabase(), query);
    }

    public final void searchTweets(String query) {
        actionDispatcher.search(((MainActivity)fragment.getActivity()).getDatabase(), (MainActivity)fragment.getActivity(), query);
    }

    public final void favoriteTweet(long tweetId) {
        TweetIntents.favoriteTweet(((MainActivity)fragment.getActivity()).getDatabase(), (Context)((MainActivity)fragment.getActivity()), tweetId);
    }

    public final void retweetTweet(long tweetId) {
        TweetIntents.retweetTweet(((MainActivity)fragment.getActivity()).getDatabase(), (MainActivity)fragment.getActivity(), tweetId);
    }

    public final void searchOlderTweets(String query, long maxId) {
        // query and maxId are passed on together, and neither is checked here.
        actionDispatcher.searchPage(((MainActivity)fragment.getActivity()).getDatabase(), (MainActivity)fragment.getActivity(), query, maxId);
    }

    /**
     * sinceId goes to searchSince together with the same query, the activity's database and the
     * activity.
     */
    public final void searchNewerTweets(String query, long sinceId) {
        actionDispatcher.searchSince(((MainActivity)fragment.getActivity()).getDatabase(), (MainActivity)fragment.getActivity(), query, sinceId);
    }

    public final void openConversation(long tweetId) {
        TweetIntents.openConversation((MainActivity)fragment.getActivity(), tweetId);
    }

    public final void quoteTweet(long tweetId, String tweetUrl) {
        TweetIntents.openQuoteCompose((MainActivity)fragment.getActivity(), tweetId, tweetUrl);
    }

    /**
     * Reply, quote, browser and share delegate to TweetIntents exactly as ProfileEventHandler
     * does.
     */
    public final void openReply(long tweetId, String userName, String tweetText) {
        TweetIntents.openReplyCompose((MainActivity)fragment.getActivity(), tweetId, userName, tweetText);
    }

    public final void openCustomTab(String url) {
        TweetIntents.openCustomTab((MainActivity)fragment.getActivity(), url);
    }

    public final void shareTweet(String userName, String screenName, String tweetText, String url) {
        TweetIntents.shareTweet((MainActivity)fragment.getActivity(), userName, screenName, tweetText, url);
    }
}
