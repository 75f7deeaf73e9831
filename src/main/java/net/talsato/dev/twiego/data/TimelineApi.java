/*
 * Contract for timeline reads and tweet actions performed as a given account: conversations, user
 * timelines, paged searches optionally bounded by a since or max tweet id, and retweeting or
 * favoriting by tweet id. Every method can fail with the app's own TwitterException rather than
 * the library's.
 */
package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.domain.tweet.TweetPage;
import net.talsato.dev.twiego.domain.tweet.UserRef;

public interface TimelineApi {
    List<Tweet> getConversation(UserRef userRef, long tweetId) throws TwitterException;

    List<Tweet> getUserTimeline(UserRef userRef, String screenName) throws TwitterException;

    TweetPage searchTweets(UserRef userRef, String query, int page) throws TwitterException;

    TweetPage searchTweetsSince(UserRef userRef, String query, int page, long sinceId) throws TwitterException;

    TweetPage searchTweetsBefore(UserRef userRef, String query, int page, long maxId) throws TwitterException;

    boolean retweet(UserRef userRef, long id) throws TwitterException;

    boolean favorite(UserRef userRef, long id) throws TwitterException;
}
