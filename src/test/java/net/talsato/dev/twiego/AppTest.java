package net.talsato.dev.twiego;

import android.app.Application;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.service.twitter.AccountStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.twitter.ApiServer;

/**
 * Runs the app's tasks in line against the stand-in API server, which knows alice (the signed-in
 * account) and bob.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("twitter4j.restBaseURL", server.restBaseUrl());
        }
        server.clear();
        server.addUser(101, "alice", "Alice", "token-a");
        server.addUser(102, "bob", "Bob", "token-b");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
    }

    /** Stores alice as the signed-in account, as the sign-in does. */
    protected OrmaDatabase signIn() {
        final OrmaDatabase database = OrmaDatabase.newBuilder(app).name("TwiEgo.db").build();
        new AccountStore().addAccount(database, new UserRef("alice", 101, "token-a", "secret-a"));
        new PreferenceStore(app, PreferenceScope.ACCOUNT).putString(PreferenceKey.CURRENT_SCREEN_NAME, "alice");
        new PreferenceStore(app, PreferenceScope.DEFAULT).putBoolean(PreferenceKey.VERSION_3061, true);
        return database;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
