/*
 * Stateless static helpers for the app. They build a twitter4j client for one stored account,
 * report whether a network connection is active and hand out the leak watcher; the private
 * constructor keeps the class from being instantiated.
 */
package net.talsato.dev.twiego;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.squareup.leakcanary.RefWatcher;

import net.talsato.dev.twiego.domain.tweet.UserRef;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

/**
 * The app's helper: a twitter4j client for an account, the network state and the leak watcher.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Twitter for the account, with the access token and secret that TwitterAccountPresenter
     * stores in the UserRef.
     */
    public static Twitter getTwitter(final UserRef account) {
        // Each call makes a fresh client, so OAuth settings for one account never reach another
        // account's client.
        final Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(TwitterKeys.KEY.getValue(), TwitterKeys.SECRET.getValue());
        // The access token is built from the account's token, token secret and numeric user id.
        twitter.setOAuthAccessToken(new AccessToken(account.getToken(), account.getTokenSecret(), account.getId()));
        return twitter;
    }

    public static boolean isNetworkConnected(final Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the manager returns null info, which counts as not connected.
        return info != null && info.isConnected();
    }

    public static RefWatcher getRefWatcher() {
        // Always the disabled watcher, so anything it is asked to watch is ignored.
        return RefWatcher.DISABLED;
    }
}
