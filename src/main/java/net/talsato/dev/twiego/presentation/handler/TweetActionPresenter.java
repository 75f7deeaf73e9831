/*
 * Turns user actions on a TweetListFragment's tweets into work and feedback. Conversation loading
 * goes through a TimelineFilter with the hosting MainActivity's database, and reply, quote, link,
 * share, favorite and retweet are handed to static TweetIntents helpers with the activity. Three
 * @Subscribe methods take results from the event bus. A ConversationEvent list is shown in the
 * fragment, and FollowingStateEvent and BlockedStateEvent outcomes each become a success or error
 * snackbar. Every method casts the fragment's activity to MainActivity, so the fragment must be
 * attached to one.
 */
package net.talsato.dev.twiego.presentation.handler;

import java.util.List;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.task.BlockedStateEvent;
import net.talsato.dev.twiego.domain.task.ConversationEvent;
import net.talsato.dev.twiego.domain.task.FollowingStateEvent;
import net.talsato.dev.twiego.domain.task.TimelineFilter;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.presentation.fragment.TweetListFragment;

import org.greenrobot.eventbus.Subscribe;

public final class TweetActionPresenter extends BusListener {
    private final TweetListFragment fragment;
    private final TimelineFilter tweetUseCase;

    public TweetActionPresenter(TweetListFragment fragment) {
        this.fragment = fragment;
        this.tweetUseCase = new TimelineFilter();
    }

    public void loadConversation(long id) {
        tweetUseCase.loadConversation(((MainActivity) fragment.getActivity()).getDatabase(), (MainActivity) fragment.getActivity(), id);
    }

    public void replyToTweet(long id, String sn, String text) {
        TweetIntents.openReplyCompose((MainActivity) fragment.getActivity(), id, sn, text);
    }

    public void quoteTweet(long id, String sn) {
        TweetIntents.openQuoteCompose((MainActivity) fragment.getActivity(), id, sn);
    }

    public void openLink(String url) {
        TweetIntents.openCustomTab((MainActivity) fragment.getActivity(), url);
    }

    public void shareTweet(String userName, String screenName, String text, String url) {
        TweetIntents.shareTweet((MainActivity) fragment.getActivity(), userName, screenName, text, url);
    }

    /**
     * Favorite and retweet pass the database along with the activity. The compose, link and share
     * helpers are given only the activity.
     */
    public void favoriteTweet(long id) {
        TweetIntents.favoriteTweet(((MainActivity) fragment.getActivity()).getDatabase(), (MainActivity) fragment.getActivity(), id);
    }

    public void retweetTweet(long id) {
        TweetIntents.retweetTweet(((MainActivity) fragment.getActivity()).getDatabase(), (MainActivity) fragment.getActivity(), id);
    }

    /**
     * A null tweet list means the load failed: the error snackbar is shown, and the fragment's
     * tweets are left untouched.
     */
    @Subscribe
    public void conversationLoaded(ConversationEvent conversationEvent) {
        List<Tweet> result = conversationEvent.getTweets();
        if (result != null) {
            fragment.showTweets(result);
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(fragment.getActivity().getString(R.string.error));
        }
    }

    /**
     * Reports favorite outcomes, which arrive as a FollowingStateEvent. The boolean result only
     * decides which snackbar text is shown.
     */
    @Subscribe
    public void favorited(FollowingStateEvent e) {
        //ふぁぼった
        if (e.getResult()) {
            ((MainActivity) fragment.getActivity()).showSnackbar(fragment.getActivity().getString(R.string.succeeded));
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(fragment.getActivity().getString(R.string.error));
        }
    }

    /**
     * Reports retweet outcomes, which arrive as a BlockedStateEvent, with the same rule: true
     * shows success and false shows the error text.
     */
    @Subscribe
    public void retweeted(BlockedStateEvent e) {
        if (e.getResult()) {
            ((MainActivity) fragment.getActivity()).showSnackbar(fragment.getActivity().getString(R.string.succeeded));
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(fragment.getActivity().getString(R.string.error));
        }
    }
}
