/*
 * Runs AccountStore and SavedSearchStore against an Orma database opened on the Robolectric
 * application, and checks that each store writes its rows, reads them back and deletes them.
 */
package net.talsato.dev.twiego.service.twitter;

import static org.junit.Assert.*;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.domain.tweet.UserRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    /**
     * JUnit builds a new test instance for each test, so each test opens the database again
     * through its own builder.
     */
    private final OrmaDatabase database = OrmaDatabase.newBuilder(RuntimeEnvironment.getApplication()).name("TwiEgo.db").build();

    @Test
    public void accountsAreInsertedFoundUpdatedAndDeleted() {
        final AccountStore store = new AccountStore();
        store.addAccount(database, new UserRef("alice", 101, "token-a", "secret-a"));
        store.addAccount(database, new UserRef("bob", 102, "token-b", "secret-b"));
        assertEquals(new UserRef("bob", 102, "token-b", "secret-b"), store.findAccount(database, "bob"));
        assertNull(store.findAccount(database, "carol"));
        store.updateAccount(database, 102, "bobby");
        // getAccounts is expected in insertion order, so index 1 is bob, renamed through user id
        // 102.
        assertEquals("bobby", store.getAccounts(database).get(1).getScreenName());
        store.removeAccount(database, 101);
        assertEquals(1, store.getAccounts(database).size());
        assertNull(store.findAccount(database, "alice"));
    }

    @Test
    public void savedSearchesKeepTheirPartsThroughTheirCommaJoinedColumns() {
        final SavedSearchStore store = new SavedSearchStore();
        // Mixes a plain word, a quoted phrase, an exclusion, an OR, a filter and a language. All
        // of them must survive the store's comma-joined columns, both as an equal SearchQuery and
        // as the same text.
        final String text = "cats \"big dogs\" -birds a OR b filter:images lang:ja";
        store.addSearch(database, text);
        final List<SearchQuery> saved = store.getSearches(database);
        assertEquals(new SearchQuery(text), saved.get(0));
        assertEquals(text, saved.get(0).toString());
        // Removing a search that was never saved returns false and leaves the saved one in place.
        assertFalse(store.removeSearch(database, new SearchQuery("dogs")));
        assertTrue(store.removeSearch(database, saved.get(0)));
        assertTrue(store.getSearches(database).isEmpty());
    }
}
