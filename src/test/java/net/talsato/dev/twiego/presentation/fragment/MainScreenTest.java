/*
 * Exercises the main fragment's expandable list of saved searches, history and trends. The static
 * helpers find the list in the shown fragment, read a group's children as strings, tap or
 * long-press a child by group index and child position, and go back. Each helper runs the looper
 * afterwards so the next check sees the result. Tests search from the toolbar, then compare the
 * list both with the screen and with the stores in the database.
 */
package net.talsato.dev.twiego.presentation.fragment;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ExpandableListView;

import net.talsato.dev.twiego.AppTest;
import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.presentation.handler.SearchPresenter;
import net.talsato.dev.twiego.service.twitter.KeywordStore;
import net.talsato.dev.twiego.service.twitter.SavedSearchStore;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends AppTest {

    private static ExpandableListView list(MainActivity activity) {
        return shown(activity).getView().findViewById(R.id.expandable_list_view);
    }

    private static List<String> children(MainActivity activity, SearchTabType tab) {
        final List<String> texts = new ArrayList<>();
        // Group positions come from SearchTabType.getIdx, the same index the adapter is asked
        // with.
        final SearchExpandableAdapter adapter = (SearchExpandableAdapter) list(activity).getExpandableListAdapter();
        for (int c = 0; c < adapter.getChildrenCount(tab.getIdx()); c++) {
            texts.add(adapter.getChild(tab.getIdx(), c).toString());
        }
        return texts;
    }

    private static void tap(MainActivity activity, SearchTabType tab, int child) {
        final ExpandableListView list = list(activity);
        // A child is addressed by a packed position that the list turns into its flat row, which
        // also counts the group headers above it.
        final int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(tab.getIdx(), child));
        // A fresh View is passed as the row, and the position is passed again as the id.
        list.performItemClick(new View(activity), position, position);
        idle();
    }

    private static void longPress(MainActivity activity, SearchTabType tab, int child) {
        final ExpandableListView list = list(activity);
        // The packed child position goes in the id argument, as ExpandableListView passes it for
        // long presses on children.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, ExpandableListView.getPackedPositionForChild(tab.getIdx(), child));
        idle();
        // Deleting asks for confirmation in a dialog tagged with SearchPresenter.class.toString(),
        // which confirm accepts.
        confirm(activity, SearchPresenter.class.toString());
    }

    private static void back(MainActivity activity) {
        activity.onBackPressed();
        idle();
    }

    @Test
    public void savedSearchesAreSavedListedSearchedAndDeleted() {
        final OrmaDatabase database = signIn();
        final MainActivity activity = start();
        searchFromToolbar(activity, "cats");
        ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.button_add, 0);
        idle();
        // The toolbar's add button saves the current search and reports success.
        assertEquals("Succeeded", snackbar(activity));
        back(activity);
        // Back on the main screen the saved search is the only FAVORITES child.
        assertEquals(List.of("cats"), children(activity, SearchTabType.FAVORITES));
        tap(activity, SearchTabType.FAVORITES, 0);
        assertEquals("cats", ((SearchFragment) shown(activity)).searchWord);
        back(activity);
        longPress(activity, SearchTabType.FAVORITES, 0);
        assertEquals(List.of(), children(activity, SearchTabType.FAVORITES));
        // After the long press the store is empty as well as the adapter.
        assertTrue(new SavedSearchStore().getSearches(database).isEmpty());
    }

    @Test
    public void historyIsListedSearchedAndDeleted() {
        final OrmaDatabase database = signIn();
        // The HISTORY preference is set before start so the search gets recorded.
        setPreference(PreferenceKey.HISTORY);
        final MainActivity activity = start();
        searchFromToolbar(activity, "cats");
        back(activity);
        assertEquals(List.of("cats"), children(activity, SearchTabType.HISTORIES));
        tap(activity, SearchTabType.HISTORIES, 0);
        assertEquals("cats", ((SearchFragment) shown(activity)).searchWord);
        back(activity);
        // Searching again from a history entry records it again, so the same word appears twice.
        assertEquals(List.of("cats", "cats"), children(activity, SearchTabType.HISTORIES));
        longPress(activity, SearchTabType.HISTORIES, 0);
        assertEquals(List.of("cats"), children(activity, SearchTabType.HISTORIES));
        assertTrue(new KeywordStore().getHistory(database).isEmpty());
    }

    @Test
    public void trendsAreListedAndRefreshedByPull() {
        // The two tweets carry #cats twice and #cute once, and the trend list below shows two rows
        // with #cats first.
        server.addTweet("bob", "#cats are #cute", "Web", "en", -1, 0, false);
        server.addTweet("bob", "more #cats", "Web", "en", -1, 0, false);
        signIn();
        // The trend location is set before start so the first load has one.
        new net.talsato.dev.twiego.PreferenceStore(app, net.talsato.dev.twiego.PreferenceScope.DEFAULT).putString(PreferenceKey.TREND_LOCATION, "1");
        final MainActivity activity = start();
        final SearchExpandableAdapter adapter = (SearchExpandableAdapter) list(activity).getExpandableListAdapter();
        assertEquals("#cats", ((net.talsato.dev.twiego.domain.tweet.ScreenName) adapter.getChild(SearchTabType.TRENDS.getIdx(), 0)).getName());
        assertEquals(2, adapter.getChildrenCount(SearchTabType.TRENDS.getIdx()));
        server.addTweet("bob", "#dogs", "Web", "en", -1, 0, false);
        ((MainFragment) shown(activity)).presenter.refreshTrends();
        // refreshTrends is called directly on the presenter; afterwards the new #dogs tweet adds a
        // third row and a snackbar reports the update.
        idle();
        assertEquals(3, adapter.getChildrenCount(SearchTabType.TRENDS.getIdx()));
        assertEquals("Trends updated", snackbar(activity));
    }
}
