/*
 * Tests SearchFragment against the test server. It covers a toolbar search with retweet exclusion,
 * client mute and history turned on, paging older tweets at the end of the list and newer ones on
 * refresh, the footer after a failing search, and the advanced search dialog turning its fields
 * into a query string. rows reads tweet texts straight from the fragment's adapter in display
 * order.
 */
package net.talsato.dev.twiego.presentation.fragment;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import net.talsato.dev.twiego.AppTest;
import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.service.twitter.KeywordStore;
import net.talsato.dev.twiego.service.twitter.UserListStore;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SearchScreenTest extends AppTest {

    private static List<String> rows(MainActivity activity) {
        final SearchFragment fragment = (SearchFragment) shown(activity);
        final List<String> texts = new ArrayList<>();
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            texts.add(((Tweet) fragment.adapter.getItem(i)).getText());
        }
        return texts;
    }

    @Test
    public void searchFromTheToolbarAppliesRetweetExclusionMutesAndSavesHistory() {
        // alice's retweet of this tweet is on the server too; with EXCLUDE_RT only the original
        // remains, and MUTE_APPLY_SEARCH drops the Spam tweet.
        final long cats = server.addTweet("bob", "cats one", "Web", "en", -1, 0, false);
        server.addTweet("bob", "cats from a muted client", "Spam", "en", -1, 0, false);
        server.retweet("alice", cats);
        final OrmaDatabase database = signIn();
        setPreference(PreferenceKey.EXCLUDE_RT);
        setPreference(PreferenceKey.MUTE_APPLY_SEARCH);
        setPreference(PreferenceKey.HISTORY);
        new UserListStore().addClient(database, "Spam");
        final MainActivity activity = start();
        searchFromToolbar(activity, "cats");
        assertEquals(List.of("cats one"), rows(activity));
        // The searched word becomes the first history entry.
        assertEquals("cats", new KeywordStore().getHistory(database).get(0).toString());
    }

    @Test
    public void olderTweetsLoadAtTheEndAndNewerOnRefresh() {
        // With 52 tweets the first page holds 50, newest first, so cats 52 down to cats 3, and the
        // last two come with the next page.
        for (int i = 1; i <= 52; i++) {
            server.addTweet("bob", "cats " + i, "Web", "en", -1, 0, false);
        }
        signIn();
        final MainActivity activity = start();
        searchFromToolbar(activity, "cats");
        final SearchFragment fragment = (SearchFragment) shown(activity);
        assertEquals(50, fragment.adapter.getCount());
        // Asking for the view of row 49, the last one loaded, starts loading the older page.
        fragment.adapter.getView(49, null, null);
        idle();
        assertEquals(List.of("cats 2", "cats 1"), rows(activity).subList(50, 52));
        server.addTweet("bob", "cats new", "Web", "en", -1, 0, false);
        // Refresh puts the newer tweet at the top: 52 + 1 = 53 rows.
        fragment.loadNewerTweets();
        idle();
        assertEquals("cats new", rows(activity).get(0));
        assertEquals(53, rows(activity).size());
    }

    @Test
    public void aFailedSearchStopsTheFooter() {
        signIn();
        final MainActivity activity = start();
        // The server is cleared after start, so the toolbar search fails.
        server.clear();
        searchFromToolbar(activity, "cats");
        final SearchFragment fragment = (SearchFragment) shown(activity);
        // After the failure the footer is both switched off and removed from the list.
        assertFalse(fragment.footerEnabled);
        assertEquals(0, ((android.widget.ListView) fragment.getView().findViewById(R.id.list_view)).getFooterViewsCount());
    }

    @Test
    public void theAdvancedSearchDialogBuildsTheQuery() {
        server.addTweet("bob", "cats and dogs with a photo", "Web", "ja", -1, 1, false);
        server.addTweet("bob", "cats and dogs", "Web", "ja", -1, 0, false);
        signIn();
        final MainActivity activity = start();
        // The floating action button opens the advanced search dialog, tagged with
        // SearchPresenter's class string.
        activity.findViewById(R.id.fab).performClick();
        idle();
        final MessageDialogFragment dialog = (MessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(
                net.talsato.dev.twiego.presentation.handler.SearchPresenter.class.toString());
        final android.app.AlertDialog alert = (android.app.AlertDialog) dialog.getDialog();
        ((EditText) alert.findViewById(R.id.text_and)).setText("cats");
        ((EditText) alert.findViewById(R.id.text_exact)).setText("and dogs");
        ((EditText) alert.findViewById(R.id.text_not)).setText("birds");
        ((EditText) alert.findViewById(R.id.from_accounts)).setText("bob  carol");
        ((RadioGroup) alert.findViewById(R.id.search_radio)).check(R.id.radio_image);
        ((Spinner) alert.findViewById(R.id.spinner_languages)).setSelection(1);
        // The two spaces between bob and carol still give two from: terms. radio_image gives
        // filter:images and spinner position 1 gives lang:ja.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("cats \"and dogs\" -birds from:bob OR from:carol filter:images lang:ja", ((SearchFragment) shown(activity)).searchWord);
        // Under filter:images only the first server tweet is returned.
        assertEquals(List.of("cats and dogs with a photo"), rows(activity));
    }
}
