/*
 * Checks MainActivity's start-up and account handling: what a first run shows, what a saved
 * account shows, that accounts stored without the version flag are cleared with a notice, the
 * two-click sign-in, and switching and deleting accounts in the drawer. Each test builds state
 * through the AppTest helpers, starts the activity and reads its private header and drawer fields
 * by reflection.
 */
package net.talsato.dev.twiego;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.presentation.fragment.AccountRegisterFragment;
import net.talsato.dev.twiego.presentation.fragment.MainFragment;
import net.talsato.dev.twiego.presentation.fragment.MessageDialogFragment;
import net.talsato.dev.twiego.service.twitter.AccountStore;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {

    /**
     * Keeps one entry per profile: the email text, or null for a profile without an email.
     */
    private static List<String> accounts(MainActivity activity) {
        final List<String> names = new ArrayList<>();
        for (IProfile profile : header(activity).getProfiles()) {
            names.add(profile.getEmail() == null ? null : profile.getEmail().getText().toString());
        }
        return names;
    }

    private static AccountHeader header(MainActivity activity) {
        return ReflectionHelpers.getField(activity, "header");
    }

    @Test
    public void firstRunOpensTheAccountScreen() {
        final MainActivity activity = start();
        assertTrue(shown(activity) instanceof AccountRegisterFragment);
        final Drawer drawer = ReflectionHelpers.getField(activity, "drawer");
        // On a first run the drawer is locked shut, so it cannot be swiped open.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLayout().getDrawerLockMode(Gravity.START));
        assertEquals(View.GONE, activity.findViewById(R.id.ad).getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
        // The first run writes the defaults EXCLUDE_RT true and TREND_LOCATION "1".
        assertTrue(new PreferenceStore(activity, PreferenceScope.DEFAULT).getBoolean(PreferenceKey.EXCLUDE_RT));
        assertEquals("1", new PreferenceStore(activity, PreferenceScope.DEFAULT).getString(PreferenceKey.TREND_LOCATION));
    }

    @Test
    public void savedAccountOpensTheMainScreenWithTheDrawer() {
        // The account has to be stored before start, because the start-up decides which screen to
        // show from it.
        signIn();
        final MainActivity activity = start();
        assertTrue(shown(activity) instanceof MainFragment);
        assertTrue(accounts(activity).contains("@alice"));
        assertEquals("@alice", header(activity).getActiveProfile().getEmail().getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad).getVisibility());
    }

    @Test
    public void accountsSavedBeforeTheUpdateAreClearedWithANotice() {
        final OrmaDatabase database = signIn();
        // Clearing the default preferences removes the version flag that signIn wrote, while the
        // account stays in the database.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        final MainActivity activity = start();
        assertTrue(shown(activity) instanceof AccountRegisterFragment);
        assertTrue(new AccountStore().getAccounts(database).isEmpty());
        boolean notice = false;
        // The notice is a dialog rather than the container's fragment, so every fragment of that
        // manager is searched for it.
        for (Fragment fragment : shown(activity).getFragmentManager().getFragments()) {
            notice |= fragment instanceof MessageDialogFragment;
        }
        assertTrue(notice);
    }

    @Test
    public void signInSavesTheAccountAndOpensTheMainScreen() {
        final MainActivity activity = start();
        final View login = activity.findViewById(R.id.twitter_login_button);
        // The screen name and user id properties are not set yet, so this click leaves the
        // register screen in place.
        login.performClick();
        idle();
        assertTrue(shown(activity) instanceof AccountRegisterFragment);
        System.setProperty("twitterkit.screenName", "alice");
        System.setProperty("twitterkit.userId", "101");
        System.setProperty("twitterkit.token", "token-a");
        System.setProperty("twitterkit.secret", "secret-a");
        try {
            login.performClick();
            idle();
        } finally {
            System.clearProperty("twitterkit.screenName");
            System.clearProperty("twitterkit.userId");
        }
        assertEquals("alice", new PreferenceStore(activity, PreferenceScope.ACCOUNT).getString(PreferenceKey.CURRENT_SCREEN_NAME));
        final List<UserRef> saved = new AccountStore().getAccounts(activity.getDatabase());
        // The saved account must match in all four values: screen name, id, token and secret.
        assertEquals(new UserRef("alice", 101, "token-a", "secret-a"), saved.get(0));
        assertTrue(shown(activity) instanceof MainFragment);
        assertTrue(accounts(activity).contains("@alice"));
    }

    @Test
    public void switchAndDeleteAccountsFromTheDrawer() {
        final OrmaDatabase database = signIn();
        // A second account goes straight into the store, so the drawer opens with two.
        new AccountStore().addAccount(database, new UserRef("bob", 102, "token-b", "secret-b"));
        final MainActivity activity = start();
        IProfile bob = null;
        IProfile alice = null;
        for (IProfile profile : header(activity).getProfiles()) {
            // String.valueOf relies on the email's toString giving its text, for example "@bob".
            if ("@bob".equals(String.valueOf(profile.getEmail()))) bob = profile;
            if ("@alice".equals(String.valueOf(profile.getEmail()))) alice = profile;
        }
        // Passing true fires the drawer's listener, which is what stores the chosen screen name.
        header(activity).setActiveProfile(bob, true);
        assertEquals("bob", new PreferenceStore(activity, PreferenceScope.ACCOUNT).getString(PreferenceKey.CURRENT_SCREEN_NAME));
        // A long click is consumed and opens a confirmation dialog, which only appears after
        // idling.
        assertTrue(activity.onAccountLongClicked(alice));
        idle();
        // The dialog's tag is the class's toString, "class net.talsato.dev.twiego.MainActivity".
        confirm(activity, MainActivity.class.toString());
        assertEquals("Succeeded", snackbar(activity));
        // Only the account left after deleting alice remains in the store.
        assertEquals(1, new AccountStore().getAccounts(database).size());
        assertFalse(accounts(activity).contains("@alice"));
        for (IProfile profile : header(activity).getProfiles()) {
            // Clicking a profile without an email is not consumed and leads to the register screen
            // once idled.
            if (profile.getEmail() == null) assertFalse(activity.onAccountClicked(profile));
        }
        idle();
        assertTrue(shown(activity) instanceof AccountRegisterFragment);
        // The first back press returns to the main screen; the second finishes the activity.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof MainFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
