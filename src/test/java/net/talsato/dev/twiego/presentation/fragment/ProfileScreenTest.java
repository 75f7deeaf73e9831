/*
 * Opens ProfileFragment for a screen name and checks what it shows and what its buttons and tweet
 * menu do against the test server. open signs in and starts the activity only on its first call,
 * then shows a fresh profile each time. A test can therefore reopen a profile to see state
 * reloaded from the server or database. Follow, block and mute are checked in both directions, and
 * the signed-in user's own profile disables follow and block. An unknown name returns to the main
 * fragment with an error.
 */
package net.talsato.dev.twiego.presentation.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import net.talsato.dev.twiego.AppTest;
import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.service.twitter.UserListStore;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ProfileScreenTest extends AppTest {
    /**
     * activity stays null until the first open, which uses that to sign in only once.
     */
    private MainActivity activity;
    private OrmaDatabase database;

    private ProfileFragment open(String screenName) {
        if (activity == null) {
            database = signIn();
            activity = start();
        }
        final Bundle arguments = new Bundle();
        arguments.putString(FragmentArgument.SCREEN_NAME.getKey(), screenName);
        final ProfileFragment profile = new ProfileFragment();
        profile.setArguments(arguments);
        activity.showFragment(profile, true);
        idle();
        return profile;
    }

    private static String text(ProfileFragment profile, int id) {
        return ((TextView) profile.getView().findViewById(id)).getText().toString();
    }

    private static void click(ProfileFragment profile, int id) {
        profile.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void theProfileShowsTheUserAndFollowsBlocksAndMutes() {
        server.follow("bob", "alice");
        server.addTweet("bob", "hello from bob", "Web", "en", -1, 0, false);
        server.addTweet("bob", "bob via a muted client", "Spam", "en", -1, 0, false);
        // MUTE_APPLY_PROFILE is turned on so the client mute below also filters the profile's
        // tweets.
        setPreference(PreferenceKey.MUTE_APPLY_PROFILE);
        ProfileFragment profile = open("bob");
        // The client mute is added after the first open because database is only set by signIn
        // there; the profile is then reopened so its tweets load with the mute.
        new UserListStore().addClient(database, "Spam");
        profile = open("bob");
        assertEquals("Bob", text(profile, R.id.profile_name));
        assertEquals("@bob", text(profile, R.id.profile_screen_name));
        // bob follows alice, the signed-in user, so the profile says Follows you.
        assertEquals("Follows you", text(profile, R.id.you_follow));
        final List<String> tweets = new ArrayList<>();
        final android.widget.ListAdapter rows = ((android.widget.ListView) profile.getView().findViewById(R.id.list_view)).getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // The adapter also holds rows that are not tweets, which are skipped.
            if (rows.getItem(i) instanceof Tweet) tweets.add(((Tweet) rows.getItem(i)).getText());
        }
        assertEquals(List.of("hello from bob"), tweets);

        // Following bob must not block him.
        click(profile, R.id.button_follow);
        assertTrue(server.isFollowing("alice", "bob"));
        assertFalse(server.isBlocking("alice", "bob"));
        assertEquals("Following", text(profile, R.id.button_follow));
        // A tap on a freshly opened profile unfollows.
        click(open("bob"), R.id.button_follow);
        assertFalse(server.isFollowing("alice", "bob"));

        profile = open("bob");
        click(profile, R.id.button_block);
        assertTrue(server.isBlocking("alice", "bob"));
        assertEquals("Blocked", text(profile, R.id.button_block));
        // The reopened profile loads the block from the server, and a second tap unblocks.
        profile = open("bob");
        click(profile, R.id.button_block);
        assertFalse(server.isBlocking("alice", "bob"));
        assertEquals("Block", text(profile, R.id.button_block));

        // Muting is kept in the local user mute list and checked there rather than on the server.
        click(profile, R.id.button_mute);
        assertEquals("Muted", text(profile, R.id.button_mute));
        assertEquals(List.of("bob"), new UserListStore().getUsers(database));
        profile = open("bob");
        assertEquals("Muted", text(profile, R.id.button_mute));
        click(profile, R.id.button_mute);
        assertEquals("Mute", text(profile, R.id.button_mute));
        assertTrue(new UserListStore().getUsers(database).isEmpty());
    }

    @Test
    public void ownProfileDisablesFollowAndBlock() {
        final ProfileFragment profile = open("alice");
        final Button follow = profile.getView().findViewById(R.id.button_follow);
        assertFalse(follow.isEnabled());
        assertFalse(profile.getView().findViewById(R.id.button_block).isEnabled());
        assertEquals("You", follow.getText().toString());
    }

    /** Picks the first tweet's menu action, below the header row. */
    private static void pick(ProfileFragment profile, TweetAction action) {
        // Position 1 is the first tweet because position 0 is the header row; the target view is
        // null.
        final android.view.ContextMenu.ContextMenuInfo row = new android.widget.AdapterView.AdapterContextMenuInfo(null, 1, 1);
        // RoboMenuItem is subclassed so getMenuInfo hands back this row info.
        profile.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(action.getItemId()) {
            @Override
            public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
                return row;
            }
        });
        idle();
    }

    @Test
    public void shareSearchWebAndAvatarOpenFromTheProfile() {
        final long id = server.addTweet("bob", "hello", "Web", "en", -1, 0, false);
        final ProfileFragment profile = open("bob");
        pick(profile, TweetAction.RETWEET);
        // Retweeting changes only the retweet count.
        assertEquals(1, server.retweetCount(id));
        assertEquals(0, server.favoriteCount(id));
        pick(profile, TweetAction.LIKE);
        assertEquals(1, server.favoriteCount(id));
        pick(profile, TweetAction.SHARE);
        // The share text holds the name with @screen name, the tweet text and the status link, one
        // per line.
        assertEquals("Bob @bob\nhello\nhttps://twitter.com/bob/status/" + id,
                shadowOf(activity).getNextStartedActivity().getStringExtra(android.content.Intent.EXTRA_TEXT));
        click(profile, R.id.user_open);
        // The web button starts an activity whose data is the user's page.
        assertEquals("https://twitter.com/bob", shadowOf(activity).getNextStartedActivity().getDataString());
        click(profile, R.id.image_icon);
        assertTrue(shown(activity) instanceof ImageViewerFragment);
        assertTrue(shown(activity).getArguments().getStringArrayList(FragmentArgument.URLS.getKey()).get(0).contains("avatar_102"));
        activity.onBackPressed();
        idle();
        // Back leaves the viewer for the profile, whose search button searches for @bob.
        click(profile, R.id.user_search);
        assertEquals("@bob", ((SearchFragment) shown(activity)).searchWord);
    }

    @Test
    public void aFailedLoadLeavesTheProfile() {
        open("nobody");
        // The failing profile is popped, leaving the main fragment shown with an Error snackbar.
        assertTrue(shown(activity) instanceof MainFragment);
        assertEquals("Error", snackbar(activity));
    }
}
