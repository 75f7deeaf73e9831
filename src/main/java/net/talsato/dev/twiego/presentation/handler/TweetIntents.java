/*
 * Static helpers shared by the screen handlers. Some open compose, conversation, browser and share
 * screens from a MainActivity; others start favorite and retweet work through one TimelineFilter.
 * Fragments opened here get their Bundle arguments under FragmentArgument keys and are shown with
 * true as showFragment's second argument.
 */
package net.talsato.dev.twiego.presentation.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.task.TimelineFilter;
import net.talsato.dev.twiego.presentation.fragment.FragmentArgument;
import net.talsato.dev.twiego.presentation.fragment.TweetFragment;
import net.talsato.dev.twiego.presentation.fragment.TweetListFragment;

final class TweetIntents {
    /**
     * One dispatcher shared by every caller of favoriteTweet and retweetTweet across all handlers.
     */
    private static final TimelineFilter actionDispatcher = new TimelineFilter();

    static void openReplyCompose(MainActivity activity, long tweetId, String user, String content) {
        Bundle arguments = new Bundle();
        arguments.putLong(FragmentArgument.ID.getKey(), tweetId);
        // Address the reply to the given user and every @mention found in the text
        Matcher matchbase = Pattern.compile("@[0-9a-zA-Z_]{1,15}").matcher((CharSequence)content);
        String defaultStr = user + " ";
        while (matchbase.find()) {
            defaultStr = defaultStr + matchbase.group() + " ";
        }

        arguments.putString(FragmentArgument.SCREEN_NAME.getKey(), defaultStr.trim());
        arguments.putBoolean(FragmentArgument.IS_REPLY.getKey(), true);
        TweetFragment fragment = new TweetFragment();
        fragment.setArguments(arguments);
        activity.showFragment(fragment, true);
    }

    static void openQuoteCompose(MainActivity activity, long tweetId, String tweetUrl) {
        Bundle arguments = new Bundle();
        arguments.putLong(FragmentArgument.ID.getKey(), tweetId);
        arguments.putString(FragmentArgument.URL.getKey(), tweetUrl);
        TweetFragment fragment = new TweetFragment();

        fragment.setArguments(arguments);
        activity.showFragment(fragment, true);
    }

    /**
     * The tweet id goes to loadFollowedByState, and the context is passed as given.
     */
    static void favoriteTweet(OrmaDatabase database, Context activity, long tweetId) {
        actionDispatcher.loadFollowedByState(database, activity, tweetId);
    }

    /**
     * The tweet id goes to loadFollowingState on the same shared dispatcher.
     */
    static void retweetTweet(OrmaDatabase database, MainActivity activity, long tweetId) {
        actionDispatcher.loadFollowingState(database, activity, tweetId);
    }

    /**
     * Colors the tab's toolbar with the app's primary color. The url must parse as a Uri.
     */
    static void openCustomTab(MainActivity activity, String url) {
        int defaultColor = ContextCompat.getColor((Context)activity, net.talsato.dev.twiego.R.color.primary);
        CustomTabsIntent customTabsIntent = (new CustomTabsIntent.Builder()).setToolbarColor(defaultColor).build();
        customTabsIntent.launchUrl((Context)activity, Uri.parse(url));
    }

    static void shareTweet(MainActivity activity, String userName, String screenName, String tweetText, String url) {
        StringBuilder builder = new StringBuilder();
        builder.append(userName);
        builder.append(" @");
        builder.append(screenName);
        builder.append("\n");
        builder.append(tweetText);
        builder.append("\n");
        builder.append(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", builder.toString());
        activity.startActivity(intent);
    }

    /**
     * The conversation fragment receives only the tweet id under the ID key.
     */
    static void openConversation(MainActivity activity, long tweetId) {
        Bundle argument = new Bundle();
        argument.putLong(FragmentArgument.ID.getKey(), tweetId);
        TweetListFragment fragment = new TweetListFragment();
        fragment.setArguments(argument);
        activity.showFragment(fragment, true);
    }
}
