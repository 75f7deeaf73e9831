// Stand-in for Twitter Kit's session manager: holds the session the login button signed in.
package com.twitter.sdk.android.core;

public final class SessionManager {
    private TwitterSession activeSession;

    public TwitterSession getActiveSession() {
        return activeSession;
    }

    /**
     * Kept in memory only; Twitter Kit persists sessions.
     */
    public void setActiveSession(final TwitterSession session) {
        activeSession = session;
    }
}
