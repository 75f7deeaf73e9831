/*
 * Mediates between a profile fragment and background work. Its public methods start follow, block,
 * mute, load and tweet actions through three dispatcher objects or TweetIntents. Its @Subscribe
 * methods take the outcome events from the default EventBus and either update the fragment or show
 * a snackbar, but only while the handler is registered through BusListener. Every path casts the
 * fragment's activity to MainActivity, so the fragment must be attached to one whenever an action
 * starts or an event arrives. A failed profile or tweet-list load also pops the back stack, which
 * leaves the profile screen.
 */
package net.talsato.dev.twiego.presentation.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.task.AccountActions;
import net.talsato.dev.twiego.domain.task.BlockResult;
import net.talsato.dev.twiego.domain.task.BlockedStateEvent;
import net.talsato.dev.twiego.domain.task.FlagEvent;
import net.talsato.dev.twiego.domain.task.FollowResult;
import net.talsato.dev.twiego.domain.task.FollowingStateEvent;
import net.talsato.dev.twiego.domain.task.MuteResult;
import net.talsato.dev.twiego.domain.task.MuteType;
import net.talsato.dev.twiego.domain.task.ProfileTweetsEvent;
import net.talsato.dev.twiego.domain.task.ResultEvent;
import net.talsato.dev.twiego.domain.task.StateEvent;
import net.talsato.dev.twiego.domain.task.StatusResult;
import net.talsato.dev.twiego.domain.task.TimelineFilter;
import net.talsato.dev.twiego.domain.task.UnfollowResult;
import net.talsato.dev.twiego.domain.task.UserRelationActions;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.presentation.fragment.FragmentArgument;
import net.talsato.dev.twiego.presentation.fragment.ImageViewerFragment;
import net.talsato.dev.twiego.presentation.fragment.ProfileFragment;
import net.talsato.dev.twiego.presentation.fragment.SearchFragment;

public final class ProfileEventHandler extends BusListener {
    public ProfileEventHandler(ProfileFragment ownerFragment) {
        this.fragment = ownerFragment;
    }

    /**
     * Each handler owns its own dispatcher instances. The fragment is fixed at construction and is
     * the only route to the activity and its database.
     */
    private final ProfileFragment fragment; private final TimelineFilter actionDispatcher = new TimelineFilter(); private final AccountActions userDispatcher = new AccountActions(); private final UserRelationActions statusDispatcher = new UserRelationActions();

    /**
     * Success marks the profile as followed. Failure leaves the flag unchanged and only shows the
     * error string.
     */
    @Subscribe
    public final void followed(FollowResult resultEvent) {
        if (resultEvent.getSuccess()) {
            fragment.setFollowing(true);
        } else {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    @Subscribe
    public final void unfollowed(UnfollowResult resultEvent) {
        if (resultEvent.getSuccess()) {
            fragment.setFollowing(false);
        } else {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    @Subscribe
    public final void blocked(BlockResult resultEvent) {
        if (resultEvent.getSuccess()) {
            fragment.setBlocked(true);
        } else {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    /**
     * Here a MuteResult clears the blocked flag, not the muted flag.
     */
    @Subscribe
    public final void unblocked(MuteResult resultEvent) {
        if (resultEvent.getSuccess()) {
            fragment.setBlocked(false);
        } else {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    /**
     * ReportTask posts this event type. A true isActive sets the fragment muted, and false shows
     * the error. The event's MuteType tag is not checked.
     */
    @Subscribe
    public final void muted(StateEvent stateEvent) {
        if (stateEvent.isActive()) {
            fragment.setMuted(true);
        } else {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    /**
     * UnmuteTask posts this event type after removeClient. A true isActive clears the muted flag,
     * and false shows the error.
     */
    @Subscribe
    public final void unmuted(ResultEvent resultEvent) {
        if (resultEvent.isActive()) {
            fragment.setMuted(false);
        } else {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    /**
     * Only reports the outcome with a snackbar. No state in the fragment changes here.
     */
    @Subscribe
    public final void favorited(FollowingStateEvent flagUpdatedEvent) {
        if (flagUpdatedEvent.getResult()) {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    @Subscribe
    public final void retweeted(BlockedStateEvent flagUpdatedEvent) {
        if (flagUpdatedEvent.getResult()) {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    /**
     * Events whose flag is true are ignored entirely. Otherwise a non-null tweet is shown as the
     * profile, and null counts as a failed load: the error snackbar is shown, then the back stack
     * is popped.
     */
    @Subscribe
    public final void userLoaded(StatusResult flagLoadedEvent) {
        if (!flagLoadedEvent.getFlag()) {
            if (flagLoadedEvent.getTweet() != null) {
                fragment.showProfile(flagLoadedEvent.getTweet());
            } else {
                ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.error));
                ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * A null list is a failure and leaves the screen. An empty list is non-null, so it is passed
     * to showTweets as is.
     */
    @Subscribe
    public final void userStatusesLoaded(ProfileTweetsEvent tweetListLoadedEvent) {
        List<Tweet> tweets = tweetListLoadedEvent.getTweets();
        if (tweets != null) {
            fragment.showTweets(tweets);
        } else {
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showSnackbar(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getString(R.string.error));
            ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Only events coded MuteType.BLOCK change the fragment, with isActive becoming the muted flag.
     * Events with any other code are dropped without a message.
     */
    @Subscribe
    public final void muteStatusLoaded(FlagEvent flagLoadedEvent) {
        if (flagLoadedEvent.getCode() == MuteType.BLOCK) {
            fragment.setMuted(flagLoadedEvent.isActive());
        }
    }

    /**
     * The muted argument is the current state: true goes to checkExistence and false goes to
     * block, both on statusDispatcher with the activity's database and the user's screen name.
     * This method itself changes none of the fragment's flags.
     */
    public final void toggleMute(User2 user, boolean muted) {
        if (muted) {
            statusDispatcher.checkExistence(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), user.getScreenName());
        } else {
            statusDispatcher.block(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), user.getScreenName());
        }
    }

    /**
     * Reads following from the user's relationship, which must be non-null. A followed user goes
     * to unfollow and any other user goes to follow.
     */
    public final void toggleFollow(User2 user) {
        if (user.getRelationship().getFollowing()) {
            userDispatcher.unfollow(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), (net.talsato.dev.twiego.MainActivity)fragment.getActivity(), user);
        } else {
            userDispatcher.follow(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), (net.talsato.dev.twiego.MainActivity)fragment.getActivity(), user);
        }
    }

    /**
     * Reads blocked from the relationship: a blocked user goes to mute on userDispatcher, and any
     * other user goes to block.
     */
    public final void toggleBlock(User2 user) {
        if (user.getRelationship().getBlocked()) {
            userDispatcher.mute(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), (net.talsato.dev.twiego.MainActivity)fragment.getActivity(), user);
        } else {
            userDispatcher.block(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), (net.talsato.dev.twiego.MainActivity)fragment.getActivity(), user);
        }
    }

    public final void loadTweets(String screenName) {
        actionDispatcher.loadProfileTweets(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), (net.talsato.dev.twiego.MainActivity)fragment.getActivity(), screenName);
    }

    /**
     * Starts two separate requests for the same screen name, fetchTweetByAccount and containsWord.
     * Nothing here orders them or waits for either one.
     */
    public final void loadUser(String screenName) {
        userDispatcher.fetchTweetByAccount(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), (net.talsato.dev.twiego.MainActivity)fragment.getActivity(), screenName);
        statusDispatcher.containsWord(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), screenName);
    }

    public final void openConversation(long tweetId) {
        TweetIntents.openConversation((net.talsato.dev.twiego.MainActivity)fragment.getActivity(), tweetId);
    }

    /**
     * Favorite, retweet, reply, quote, conversation, browser and share all go through the shared
     * TweetIntents helpers, so they behave the same as in TweetSearchEventHandler.
     */
    public final void favoriteTweet(long tweetId) {
        TweetIntents.favoriteTweet(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), (Context)((net.talsato.dev.twiego.MainActivity)fragment.getActivity()), tweetId);
    }

    public final void retweetTweet(long tweetId) {
        TweetIntents.retweetTweet(((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).getDatabase(), (net.talsato.dev.twiego.MainActivity)fragment.getActivity(), tweetId);
    }

    public final void quoteTweet(long tweetId, String tweetUrl) {
        TweetIntents.openQuoteCompose((net.talsato.dev.twiego.MainActivity)fragment.getActivity(), tweetId, tweetUrl);
    }

    public final void openReply(long tweetId, String userName, String tweetText) {
        TweetIntents.openReplyCompose((net.talsato.dev.twiego.MainActivity)fragment.getActivity(), tweetId, userName, tweetText);
    }

    public final void openCustomTab(String url) {
        TweetIntents.openCustomTab((net.talsato.dev.twiego.MainActivity)fragment.getActivity(), url);
    }

    public final void shareTweet(String userName, String screenName, String tweetText, String url) {
        TweetIntents.shareTweet((net.talsato.dev.twiego.MainActivity)fragment.getActivity(), userName, screenName, tweetText, url);
    }

    public final void searchMentions(User2 user) {
        Bundle arguments = new Bundle();
        arguments.putString(FragmentArgument.SEARCH_WORD.getKey(), "@" + user.getScreenName());
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(arguments);
        ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).showFragment(searchFragment, true);
    }

    /**
     * Starts ACTION_VIEW directly on the parsed profile URL. The URL comes from the user object
     * unchanged.
     */
    public final void openUrl(User2 user) {
        Uri parsedUri = Uri.parse(user.getProfileUrl());
        Intent intent = new Intent("android.intent.action.VIEW", parsedUri);
        ((net.talsato.dev.twiego.MainActivity)fragment.getActivity()).startActivity(intent);
    }

    /**
     * Wraps the one profile image URL in a single-item list and selects position 0, so the viewer
     * opens on that image. The local fragment hides the field, which is why the activity is
     * reached through this.fragment.
     */
    public final void openImage(User2 user) {
        Bundle arguments = new Bundle();
        ArrayList url = new ArrayList<>(Collections.singletonList(user.getProfileImageUrl()));
        arguments.putStringArrayList(FragmentArgument.URLS.getKey(), url);
        arguments.putInt(FragmentArgument.SELECTED_POSITION.getKey(), 0);
        ImageViewerFragment fragment = new ImageViewerFragment();
        fragment.setArguments(arguments);
        ((net.talsato.dev.twiego.MainActivity)this.fragment.getActivity()).showFragment(fragment, true);
    }
}
