/*
 * Groups a list of tweets with a flag saying whether more exist. setTweets can replace the list
 * later, while the flag is fixed at construction.
 */
package net.talsato.dev.twiego.domain.tweet;

import java.util.List;

// １ページ分のツイート
public final class TweetPage {

    private List<Tweet> tweets;
    private final boolean hasMore;

    public TweetPage(List<Tweet> tweets, boolean moreFlag) {
        this.tweets = tweets;
        this.hasMore = moreFlag;
    }

    public final List<Tweet> getTweets() {
        return tweets;
    }

    public final boolean getHasMore() {
        return hasMore;
    }

    public final void setTweets(List<Tweet> tweets) {
        this.tweets = tweets;
    }
}
