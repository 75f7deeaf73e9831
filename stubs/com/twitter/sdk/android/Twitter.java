// Stand-in for Twitter Kit's kit class: keeps its auth config and the signed-in session; no OAuth.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Kit;

public final class Twitter extends Kit {
    private static final SessionManager sessionManager = new SessionManager();
    private final TwitterAuthConfig authConfig;

    public Twitter(final TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }
}
