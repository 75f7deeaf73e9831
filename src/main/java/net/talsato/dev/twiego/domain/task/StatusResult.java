/*
 * Event posted by FetchTweetTask with the fetched User2, which is null when the fetch threw a
 * TwitterException. It also carries the flag given to fetchTweetById; fetchTweetByAccount always
 * passes false.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import net.talsato.dev.twiego.domain.tweet.User2;

public final class StatusResult {
    private final User2 tweet;
    private final boolean flag;

    public StatusResult(AccountActions accountActions, User2 tweet, boolean flag) {
        this.tweet = tweet;
        this.flag = flag;
    }


    @Nullable
    public final User2 getTweet() {
        return tweet;
    }

    public final boolean getFlag() {
        return flag;
    }
}
