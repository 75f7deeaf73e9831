/*
 * Calls TwitterSearchService as alice against AppTest's fake server, and checks the id-bounded
 * searches and that likes and retweets are kept apart.
 */
package net.talsato.dev.twiego.service.twitter;

import static org.junit.Assert.*;

import net.talsato.dev.twiego.AppTest;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.domain.tweet.UserRef;

import org.junit.Test;

import java.util.List;

public class TwitterSearchServiceTest extends AppTest {
    private final UserRef alice = new UserRef("alice", 101, "token-a", "secret-a");
    private final TwitterSearchService service = new TwitterSearchService();

    @Test
    public void sinceGivesNewerTweetsAndBeforeTheIdAndOlder() throws Exception {
        server.addTweet("bob", "cats 1", "Web", "en", -1, 0, false);
        final long middle = server.addTweet("bob", "cats 2", "Web", "en", -1, 0, false);
        server.addTweet("bob", "cats 3", "Web", "en", -1, 0, false);
        // The ids go in the order cats 1, 2, 3, and middle is the id of cats 2. So since gives
        // only the newer cats 3, while before includes middle itself and runs down to cats 1,
        // newest first.
        assertEquals(List.of("cats 3"), texts(service.searchTweetsSince(alice, "cats", 100, middle).getTweets()));
        assertEquals(List.of("cats 2", "cats 1"), texts(service.searchTweetsBefore(alice, "cats", 100, middle).getTweets()));
    }

    @Test
    public void favoriteLikesWithoutRetweetingAndTheCountsKeepTheirNames() throws Exception {
        final long id = server.addTweet("bob", "hello", "Web", "en", -1, 0, false);
        server.retweet("alice", id);
        server.retweet("bob", id);
        // Two retweets are made first, so the like must leave the retweet count at 2.
        service.favorite(alice, id);
        assertEquals(1, server.favoriteCount(id));
        assertEquals(2, server.retweetCount(id));
        // exclude:retweets with a count of 1 returns the original tweet, whose retweet and like
        // counts must not be swapped.
        final Tweet tweet = service.searchTweets(alice, "hello exclude:retweets", 1).getTweets().get(0);
        assertEquals(2, tweet.getRetweetCount());
        assertEquals(1, tweet.getFavoriteCount());
    }
}
