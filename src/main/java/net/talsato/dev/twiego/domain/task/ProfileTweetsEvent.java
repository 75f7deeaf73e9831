/*
 * Carries the tweets ProfileTweetsTask fetched for a screen name, possibly mute-filtered, or null
 * when the timeline call threw.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import java.util.List;

import net.talsato.dev.twiego.domain.tweet.Tweet;

public final class ProfileTweetsEvent {
    private final List<Tweet> tweets;

    public ProfileTweetsEvent(TimelineFilter filter, List<Tweet> tweets) {
        this.tweets = tweets;
    }

    @Nullable
    public final List<Tweet> getTweets() {
        return tweets;
    }
}
