// Stand-in for Twitter Kit's access token and secret.
package com.twitter.sdk.android.core;

public final class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(final String token, final String secret) {
        this.token = token;
        this.secret = secret;
    }
}
