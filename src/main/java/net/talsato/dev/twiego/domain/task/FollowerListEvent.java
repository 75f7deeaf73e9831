/*
 * Carries a tweet list of followers for subscribers; the filter argument is dropped and the list
 * is handed back as given.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import java.util.List;

import net.talsato.dev.twiego.domain.tweet.Tweet;

public final class FollowerListEvent {
    private final List<Tweet> followers;

    public FollowerListEvent(TimelineFilter filter, List<Tweet> followers) {
        this.followers = followers;
    }

    @Nullable
    public final List<Tweet> getFollowers() {
        return followers;
    }
}
