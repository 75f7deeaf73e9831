/*
 * Exercises a tweet row from the search results against the fake server that AppTest holds. Tweets
 * are added to the server first, and search() then signs in, starts MainActivity and searches from
 * the toolbar. The row's avatar, media grid and context-menu actions are driven and checked
 * through the screen shown, its arguments, the started intents, the snackbar and the server's
 * counters. act() stands in for the long tap by calling the shown fragment's
 * onContextItemSelected, so it works on whichever list is on screen.
 */
package net.talsato.dev.twiego.presentation.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import net.talsato.dev.twiego.AppTest;
import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.tweet.Tweet;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

public class TweetRowTest extends AppTest {
    /**
     * Set by search(); act() and the assertions read it, so search() has to run first.
     */
    private MainActivity activity;

    private SearchFragment search(String query) {
        signIn();
        activity = start();
        searchFromToolbar(activity, query);
        return (SearchFragment) shown(activity);
    }

    /** Picks the row menu's action, as a long tap on the row and a tap on the item do. */
    private void act(TweetAction action, int row) {
        // Position and id are both the row index and the target view is null, so the fragment has
        // to find the tweet from the position alone.
        final ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, row, row);
        // The anonymous item hands this info back from getMenuInfo, as a real context menu item
        // would, and carries the action's item id.
        shown(activity).onContextItemSelected(new RoboMenuItem(action.getItemId()) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        idle();
    }

    @Test
    public void avatarPhotosAndVideoOpenTheirScreens() {
        // The sixth argument is the photo count and the seventh marks a video, as the grids tapped
        // below show; the fifth is the id replied to, with -1 for none.
        server.addTweet("bob", "a video", "Web", "en", -1, 0, true);
        server.addTweet("bob", "two photos", "Web", "en", -1, 2, false);
        final SearchFragment fragment = search("video OR photos");
        // Results come newest first, so row 0 is the two-photo tweet added second and row 1 is the
        // video.
        final View row = fragment.adapter.getView(0, null, null);
        row.findViewById(R.id.icon).performClick();
        idle();
        assertEquals("bob", shown(activity).getArguments().getString(FragmentArgument.SCREEN_NAME.getKey()));
        // Back returns to the search results; the row view built above is reused for the next tap.
        activity.onBackPressed();
        idle();
        final GridView grid = row.findViewById(R.id.gridView);
        // Taps the second photo, so the viewer gets position 1 together with both URLs.
        grid.getAdapter().getView(1, null, grid).performClick();
        idle();
        assertTrue(shown(activity) instanceof ImageViewerFragment);
        assertEquals(1, shown(activity).getArguments().getInt(FragmentArgument.SELECTED_POSITION.getKey()));
        assertEquals(2, shown(activity).getArguments().getStringArrayList(FragmentArgument.URLS.getKey()).size());
        activity.onBackPressed();
        idle();
        final GridView video = fragment.adapter.getView(1, null, null).findViewById(R.id.gridView);
        video.getAdapter().getView(0, null, video).performClick();
        idle();
        assertTrue(shown(activity) instanceof VideoFragment);
    }

    @Test
    public void replyAndQuoteArePrefilledPostedAndClosed() {
        final long id = server.addTweet("bob", "hello @carol", "Web", "en", -1, 0, false);
        search("hello");
        act(TweetAction.REPLY, 0);
        final TweetFragment compose = (TweetFragment) shown(activity);
        final android.widget.EditText text = compose.getView().findViewById(R.id.text);
        // A reply is prefilled with the author, then every mentioned user, each with @ and a
        // trailing space.
        assertEquals("@bob @carol ", text.getText().toString());
        text.append("hi");
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.button_tweet, 0);
        idle();
        assertEquals("@bob @carol hi", server.newestText());
        // The post links to the tweet it replies to.
        assertEquals(id, server.inReplyTo(server.newestId()));
        // A successful post closes the compose screen and returns to the search.
        assertTrue(shown(activity) instanceof SearchFragment);
        assertEquals("Succeeded", snackbar(activity));
        act(TweetAction.QUOTE, 0);
        final android.widget.EditText quote = shown(activity).getView().findViewById(R.id.text);
        // A quote starts with an empty first line for the user's own text, then the quoted tweet's
        // status URL.
        assertEquals("\nhttps://twitter.com/bob/status/" + id, quote.getText().toString());
        final long newest = server.newestId();
        // An empty text is not posted: the error snackbar shows, the newest id stays the same and
        // the compose screen stays open.
        quote.setText("");
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.button_tweet, 0);
        idle();
        assertEquals("Error", snackbar(activity));
        assertEquals(newest, server.newestId());
        assertTrue(shown(activity) instanceof TweetFragment);
    }

    @Test
    public void retweetAndLikeReachTheServer() {
        final long id = server.addTweet("bob", "hello", "Web", "en", -1, 0, false);
        search("hello");
        act(TweetAction.RETWEET, 0);
        assertEquals(1, server.retweetCount(id));
        assertEquals("Succeeded", snackbar(activity));
        act(TweetAction.LIKE, 0);
        // Liking adds no retweet.
        assertEquals(1, server.favoriteCount(id));
        assertEquals(1, server.retweetCount(id));
        // A second retweet, made on the server, so the counts checked below are 2 and 1.
        server.retweet("bob", id);
        activity.onBackPressed();
        idle();
        // exclude:retweets keeps retweets out of the results, so row 0 is the original tweet with
        // its counts.
        searchFromToolbar(activity, "hello exclude:retweets");
        final View row = ((SearchFragment) shown(activity)).adapter.getView(0, null, null);
        // The labels use the plural form even for one, as "1 likes" shows.
        assertEquals("2 retweets", ((android.widget.TextView) row.findViewById(R.id.retweets)).getText().toString());
        assertEquals("1 likes", ((android.widget.TextView) row.findViewById(R.id.likes)).getText().toString());
    }

    @Test
    public void conversationListsTheChainOfReplies() {
        final long first = server.addTweet("alice", "first", "Web", "en", -1, 0, false);
        // Each reply passes the id of the tweet before it, which builds the chain first, second,
        // third.
        final long second = server.addTweet("bob", "second", "Web", "en", first, 0, false);
        final long third = server.addTweet("alice", "third", "Web", "en", second, 0, false);
        search("third");
        // Opens the chain from its last tweet.
        act(TweetAction.CONSERVATION, 0);
        assertTrue(shown(activity) instanceof TweetListFragment);
        final android.widget.ListAdapter rows = ((android.widget.ListView) shown(activity).getView().findViewById(R.id.list_view)).getAdapter();
        final List<String> texts = new ArrayList<>();
        // The adapter can hold rows that are not tweets; only tweet texts are collected.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof Tweet) texts.add(((Tweet) rows.getItem(i)).getText());
        }
        // The chain is listed from the tweet that was opened back to the first one.
        assertEquals(List.of("third", "second", "first"), texts);
        // act now works on the conversation list, whose row 0 is the third tweet.
        act(TweetAction.RETWEET, 0);
        assertEquals(1, server.retweetCount(third));
        assertEquals(0, server.favoriteCount(third));
        act(TweetAction.LIKE, 0);
        assertEquals(1, server.favoriteCount(third));
        act(TweetAction.SHARE, 0);
        // The shared text is the display name with the @ screen name, then the tweet text, then
        // the status URL, one per line.
        assertEquals("Alice @alice\nthird\nhttps://twitter.com/alice/status/" + third,
                shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openAndShareSendTheirIntents() {
        final long id = server.addTweet("bob", "hello", "Web", "en", -1, 0, false);
        search("hello");
        act(TweetAction.OPEN, 0);
        final Intent open = shadowOf(activity).getNextStartedActivity();
        // Open starts an intent whose data is the tweet's status URL.
        assertEquals("https://twitter.com/bob/status/" + id, open.getDataString());
        act(TweetAction.SHARE, 0);
        final Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Bob @bob\nhello\nhttps://twitter.com/bob/status/" + id, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
