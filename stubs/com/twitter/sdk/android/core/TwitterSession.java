// Stand-in for Twitter Kit's session: the signed-in account's user id, screen name and token.
package com.twitter.sdk.android.core;

public final class TwitterSession {
    private final TwitterAuthToken authToken;
    private final long userId;
    private final String userName;

    public TwitterSession(final TwitterAuthToken authToken, final long userId, final String userName) {
        // A null token is kept here; Twitter Kit's Session throws IllegalArgumentException.
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
