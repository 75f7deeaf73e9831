/*
 * Shared setup for Robolectric tests of the app. Before each test the server is started once per
 * JVM and twitter4j pointed at it, its users are reset, AsyncTasks are made to run inline and the
 * application is taken. The helpers sign in, start MainActivity, submit toolbar searches, confirm
 * dialogs and idle the main looper so posted results land before assertions. After each test the
 * started activity is torn down.
 */
package net.talsato.dev.twiego;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.service.twitter.AccountStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.twitter.ApiServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app's tasks in line against the stand-in API server, which knows alice (the signed-in
 * account) and bob.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so one server serves every test in the JVM and the base URL property stays valid.
     */
    protected static ApiServer server;
    protected Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Only the first test starts the server; later tests reuse it.
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("twitter4j.restBaseURL", server.restBaseUrl());
        }
        // Clearing and re-adding means each test starts with exactly the two users, ids 101 and
        // 102.
        server.clear();
        server.addUser(101, "alice", "Alice", "token-a");
        server.addUser(102, "bob", "Bob", "token-b");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
    }

    /** Stores alice as the signed-in account, as the sign-in does. */
    protected OrmaDatabase signIn() {
        // The account is written to the database file name the app opens, so the started activity
        // finds it.
        final OrmaDatabase database = OrmaDatabase.newBuilder(app).name("TwiEgo.db").build();
        new AccountStore().addAccount(database, new UserRef("alice", 101, "token-a", "secret-a"));
        new PreferenceStore(app, PreferenceScope.ACCOUNT).putString(PreferenceKey.CURRENT_SCREEN_NAME, "alice");
        // Without this flag in the default preferences the app clears saved accounts on start, as
        // accountsSavedBeforeTheUpdateAreClearedWithANotice shows.
        new PreferenceStore(app, PreferenceScope.DEFAULT).putBoolean(PreferenceKey.VERSION_3061, true);
        return database;
    }

    /** Starts the app and lets its tasks finish. */
    protected MainActivity start() {
        // Idling after setup lets the tasks and posts queued during start-up finish before the
        // activity is handed back.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Pauses the app, so that its bus subscribers leave before the next test. */
    @After
    public void stopApp() {
        // The controller is null when a test never called start, and then there is nothing to tear
        // down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Null when no fragment fills the container.
     */
    protected static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Submits the toolbar's search box, as the keyboard's search key does. */
    protected static void searchFromToolbar(MainActivity activity, String query) {
        final Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.searchView).getActionView()).setQuery(query, true);
        idle();
    }

    protected static void setPreference(PreferenceKey key) {
        new PreferenceStore(RuntimeEnvironment.getApplication(), PreferenceScope.DEFAULT).putBoolean(key, true);
    }

    protected static String snackbar(MainActivity activity) {
        final TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Null when no snackbar is shown.
        return text == null ? null : text.getText().toString();
    }

    /** Presses the positive button of the dialog shown under the tag. */
    protected static void confirm(MainActivity activity, String tag) {
        // Fails with an exception when no dialog fragment is shown under the tag.
        final DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The texts of the tweets, in order. */
    protected static List<String> texts(List<Tweet> tweets) {
        final List<String> texts = new ArrayList<>();
        for (Tweet tweet : tweets) {
            texts.add(tweet.getText());
        }
        return texts;
    }

    /**
     * Only the main looper is idled; AsyncTask work already ran inline.
     */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
