// Stand-in for Twitter Kit's login button: no OAuth. A click signs in the account that the system
// properties twitterkit.screenName, twitterkit.userId, twitterkit.token and twitterkit.secret name,
// and hands its session to the callback; without them the callback gets a failure.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    private Callback<TwitterSession> callback;

    public TwitterLoginButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Twitter");
        setOnClickListener(view -> signIn());
    }

    /** Sets the callback. */
    public void setCallback(final Callback<TwitterSession> callback) {
        // Null is stored here, whereas Twitter Kit throws IllegalArgumentException; a later click
        // then throws NullPointerException instead of Twitter Kit's IllegalStateException.
        this.callback = callback;
    }

    /** Receives the sign-in activity's result; the stand-in starts none. */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    private void signIn() {
        final String screenName = System.getProperty("twitterkit.screenName");
        final String userId = System.getProperty("twitterkit.userId");
        if (screenName == null || userId == null) {
            callback.failure(new TwitterException("no account is set"));
            return;
        }
        final TwitterAuthToken token = new TwitterAuthToken(System.getProperty("twitterkit.token"), System.getProperty("twitterkit.secret"));
        final TwitterSession session = new TwitterSession(token, Long.parseLong(userId), screenName);
        Twitter.getSessionManager().setActiveSession(session);
        callback.success(new Result<>(session));
    }
}
