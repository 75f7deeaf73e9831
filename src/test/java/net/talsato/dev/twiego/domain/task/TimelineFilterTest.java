/*
 * Runs TimelineFilter over a fixed list of six tweets against a signed-in test database and
 * compares the texts that survive. The first test fills the mute lists through UserListStore and
 * expects the same result with and without a query. The second turns on three exclusion
 * preferences and blocks a user on the test server instead. Both use the sign-in, preference and
 * server helpers inherited from AppTest.
 */
package net.talsato.dev.twiego.domain.task;

import static org.junit.Assert.*;

import net.talsato.dev.twiego.AppTest;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.service.twitter.UserListStore;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimelineFilterTest extends AppTest {
    private static Tweet tweet(String screenName, String text, String source) {
        // Every tweet gets the same filler values, so only the screen name, text and source differ
        // between rows.
        final User2 user = new User2(screenName, screenName, 1, "", "", "", "", "", 0, 0, 0, false, false, null);
        return new Tweet(user, text, source, 1, -1, 0, 0, new Date(), new ArrayList<>());
    }

    private final List<Tweet> tweets = List.of(
            tweet("bob", "plain", "Web"),
            tweet("bob", "from a muted client", "Spam"),
            tweet("carol", "by a muted user", "Web"),
            tweet("bob", "a spoiler: the end", "Web"),
            tweet("alice", "by the signed-in account", "Web"),
            tweet("catlover", "a name with the query", "Web"));

    @Test
    public void clientUserAndTextMutesDropTweetsWithAndWithoutTheQuery() {
        final OrmaDatabase database = signIn();
        final UserListStore mutes = new UserListStore();
        mutes.addClient(database, "Spam");
        mutes.addUser(database, "carol");
        // The text mute is a pattern: "spoil.r" drops "a spoiler: the end" because the dot matches
        // the i.
        mutes.addText(database, "spoil.r");
        final TimelineFilter filter = new TimelineFilter();
        final List<String> kept = List.of("plain", "by the signed-in account", "a name with the query");
        assertEquals(kept, texts(filter.filterTweetsWithoutQuery(database, tweets, app)));
        // With the query "cat" and no switches on, catlover's tweet is still kept.
        assertEquals(kept, texts(filter.filterTweets(database, tweets, app, "cat")));
    }

    @Test
    public void theSwitchesAddOwnAccountsBlockedUsersAndNamesMatchingTheQuery() {
        final OrmaDatabase database = signIn();
        server.addUser(103, "carol", "Carol", "token-c");
        server.block("alice", "carol");
        setPreference(PreferenceKey.EXCLUDE_REGISTERED_ACCOUNT);
        setPreference(PreferenceKey.EXCLUDE_BLOCKING_USER);
        setPreference(PreferenceKey.SCREEN_NAME_EXCLUSION);
        // The query is upper case here, yet catlover is dropped, so the screen-name match ignores
        // case. alice goes as the signed-in account and carol as a blocked user.
        final List<String> kept = texts(new TimelineFilter().filterTweets(database, tweets, app, "CAT"));
        assertEquals(List.of("plain", "from a muted client", "a spoiler: the end"), kept);
    }
}
