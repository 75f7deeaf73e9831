/*
 * Carries a tweet list for subscribers; the filter argument is not stored and the list is returned
 * exactly as given.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import java.util.List;

import net.talsato.dev.twiego.domain.tweet.Tweet;

public final class FollowedListEvent {
    private final List<Tweet> followed;

    public FollowedListEvent(TimelineFilter filter, List<Tweet> followed) {
        this.followed = followed;
    }

    @Nullable
    public final List<Tweet> getFollowed() {
        return followed;
    }
}
