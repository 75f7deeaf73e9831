// Stand-in for Twitter Kit's consumer key and secret holder.
package com.twitter.sdk.android.core;

public final class TwitterAuthConfig {
    private final String consumerKey;
    private final String consumerSecret;

    /**
     * No null check; Twitter Kit throws on a null key or secret.
     */
    public TwitterAuthConfig(final String consumerKey, final String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
