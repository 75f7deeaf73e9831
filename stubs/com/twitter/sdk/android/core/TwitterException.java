// Stand-in for Twitter Kit's failure type.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(final String message) {
        super(message);
    }
}
