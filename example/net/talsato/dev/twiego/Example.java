/*
 * Runs the app end to end under Robolectric and prints what the screen shows. It starts the API
 * server, loads the JSON data into it and passes the server's REST base URL and the sign-in
 * account to the app through system properties. Then it builds MainActivity and replays the
 * comma-separated steps, with AsyncTasks forced inline so each step's loading finishes inside that
 * step. After the start and after every step, show idles the main looper and prints the toolbar
 * title, the container's fragment, the drawer's accounts with the active one starred, and the rows
 * of the first list inside that fragment.
 */
package net.talsato.dev.twiego;

import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import net.talsato.dev.twiego.domain.tweet.Tweet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;

import stub.twitter.ApiServer;

/**
 * The host's part: starts the stand-in API server on example/data.json, signs in as alice through
 * the login button, and runs the steps of -Dsteps (signin, search:WORD, settings, back),
 * printing what the screen shows after each one.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Set once in run, before the first show call; show and fragment both read it.
     */
    private MainActivity activity;

    @Test
    public void run() throws Exception {
        // The REST base URL is read back from the started server rather than fixed, and every
        // property is set before the activity is built.
        final ApiServer server = ApiServer.start(0);
        server.load(new String(Files.readAllBytes(Paths.get("example/data.json")), "UTF-8"));
        System.setProperty("twitter4j.restBaseURL", server.restBaseUrl());
        System.setProperty("twitterkit.screenName", "alice");
        System.setProperty("twitterkit.userId", "101");
        System.setProperty("twitterkit.token", "token-a");
        System.setProperty("twitterkit.secret", "secret-a");
        // With every AsyncTask running on the calling thread, the background work of a step is
        // done before show idles the looper to deliver the posted results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start and resume before any step runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show("start");
        // Without -Dsteps the run is signin, search:cats, back, settings; an unknown step name
        // does nothing but still prints a screen.
        for (final String step : System.getProperty("steps", "signin,search:cats,back,settings").split(",")) {
            if (step.equals("signin")) {
                // The sign-in uses the account given by the twitterkit properties set above;
                // MainActivityTest shows that without them the click does not sign in.
                activity.findViewById(R.id.twitter_login_button).performClick();
            } else if (step.startsWith("search:")) {
                // The query is everything after the prefix, so "search:cats" submits "cats";
                // passing true to setQuery submits it as the keyboard's search key does.
                final Toolbar toolbar = activity.findViewById(R.id.toolbar);
                ((SearchView) toolbar.getMenu().findItem(R.id.searchView).getActionView()).setQuery(step.substring("search:".length()), true);
            } else if (step.equals("settings")) {
                ((Drawer) ReflectionHelpers.getField(activity, "drawer")).setSelection(MenuId.SETTING.getId(), true);
            } else if (step.equals("back")) {
                activity.onBackPressed();
            }
            // Every step is followed by a printout, even one that matched no branch.
            show(step);
        }
        server.stop();
    }

    /**
     * Returns whatever fragment now fills the container, or null, so every caller checks before
     * using it.
     */
    private Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void show(final String step) {
        // Idling first lets posted task results and fragment transactions land before any view is
        // read.
        ShadowLooper.idleMainLooper();
        final StringBuilder screen = new StringBuilder("== after ").append(step).append('\n');
        final Toolbar toolbar = activity.findViewById(R.id.toolbar);
        screen.append("title: ").append(toolbar.getTitle()).append('\n');
        screen.append("screen: ").append(fragment() == null ? null : fragment().getClass().getSimpleName()).append('\n');
        screen.append("accounts:");
        // The header is read from MainActivity's private field by name, so renaming that field
        // breaks this at run time.
        final AccountHeader header = ReflectionHelpers.getField(activity, "header");
        for (final IProfile profile : header.getProfiles()) {
            // A profile without an email prints its name instead; the active profile gets a
            // trailing star, as in "@alice*".
            screen.append(' ').append(profile.getEmail() == null ? profile.getName() : profile.getEmail())
                    .append(profile == header.getActiveProfile() ? "*" : "");
        }
        screen.append('\n');
        // Only the first ListView found depth-first is printed, even if the fragment holds more.
        final ListView list = fragment() == null ? null : findList(fragment().getView());
        // An ExpandableListView is also a ListView, so it has to be tested before the plain list
        // branch.
        if (list instanceof ExpandableListView) {
            final ExpandableListAdapter groups = ((ExpandableListView) list).getExpandableListAdapter();
            for (int g = 0; g < groups.getGroupCount(); g++) {
                screen.append("  ").append(groups.getGroup(g)).append('\n');
                for (int c = 0; c < groups.getChildrenCount(g); c++) {
                    // Child rows are built with no view to reuse and are read through
                    // android.R.id.text1, so a child layout without that id throws here.
                    final View child = groups.getChildView(g, c, false, null, list);
                    screen.append("    ").append(((TextView) child.findViewById(android.R.id.text1)).getText()).append('\n');
                }
            }
        } else if (list != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                final Object row = list.getAdapter().getItem(i);
                // A Tweet prints as "@name: text"; any other row prints through its toString.
                screen.append("  ").append(row instanceof Tweet ? "@" + ((Tweet) row).getUser().getScreenName() + ": " + ((Tweet) row).getText() : row).append('\n');
            }
        }
        System.out.print(screen);
    }

    /**
     * Searches depth-first in child order: the view itself if it is a ListView, otherwise the
     * first match among its children, and null for a null view or when none is found.
     */
    private static ListView findList(final View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
