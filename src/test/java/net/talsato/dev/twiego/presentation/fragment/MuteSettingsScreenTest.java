/*
 * Walks through the three mute-list screens of the settings. Each list is seeded in the database,
 * opened from the settings and checked for its stored entry. It is then fed a blank entry and
 * sometimes a malformed one, both refused, then a good entry, and finally its first row is
 * deleted. checkList runs that sequence against both the visible rows and the matching
 * UserListStore getter, then goes back so the next list can be opened. Dialogs are found by the
 * presenter class's toString as their tag.
 */
package net.talsato.dev.twiego.presentation.fragment;

import static org.junit.Assert.*;

import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;

import com.mikepenz.materialdrawer.Drawer;

import net.talsato.dev.twiego.AppTest;
import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.presentation.handler.ClientMutePresenter;
import net.talsato.dev.twiego.presentation.handler.TextMutePresenter;
import net.talsato.dev.twiego.presentation.handler.UserMutePresenter;
import net.talsato.dev.twiego.service.twitter.UserListStore;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class MuteSettingsScreenTest extends AppTest {
    /**
     * Both fields are set at the start of the test and shared by the helpers.
     */
    private MainActivity activity;
    private OrmaDatabase database;

    /** Taps the preference whose key is the string resource, as the settings screens set them. */
    private void tapPreference(int key) {
        final PreferenceFragmentCompat settings = (PreferenceFragmentCompat) shown(activity);
        // The preference key is the text of the string resource, so it is looked up with
        // getString.
        final Preference preference = settings.findPreference(activity.getString(key));
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        idle();
    }

    private List<String> rows() {
        final ListView list = shown(activity).getView().findViewById(R.id.list_view);
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // The list rows are plain strings.
            rows.add((String) list.getItemAtPosition(i));
        }
        return rows;
    }

    private void add(String dialogTag, String text) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.button_add, 0);
        // The add button opens a MessageDialogFragment tagged for the presenter; its input field
        // has the id tweet_text.
        idle();
        final android.app.AlertDialog dialog = (android.app.AlertDialog) ((MessageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialogTag)).getDialog();
        ((EditText) dialog.findViewById(R.id.tweet_text)).setText(text);
        confirm(activity, dialogTag);
    }

    /**
     * management is the preference key resource that opens the list and stored is the entry seeded
     * before start. input is what gets typed and shown is how it appears as a row. store reads the
     * list back from the database, and refused is an extra input that must fail, or null to skip
     * that step.
     */
    private void checkList(int management, Class<?> presenter, String stored, String input, String shown, Function<OrmaDatabase, List<String>> store, String refused) {
        final String dialogTag = presenter.toString();
        tapPreference(management);
        assertEquals(List.of(shown(stored)), rows());
        // Whitespace alone counts as a bad format.
        add(dialogTag, "  ");
        assertEquals("The format is incorrect", snackbar(activity));
        if (refused != null) {
            add(dialogTag, refused);
            assertEquals("The format is incorrect", snackbar(activity));
        }
        add(dialogTag, input);
        assertEquals("Succeeded", snackbar(activity));
        assertEquals(List.of(shown(stored), shown), rows());
        // The database keeps entries without the @ that user rows show, so "@dave_2" is stored as
        // "dave_2".
        assertEquals(List.of(stored, shown.replace("@", "")), store.apply(database));
        final ListView list = shown(activity).getView().findViewById(R.id.list_view);
        // Long-pressing position 0 deletes the seeded entry once the dialog is confirmed, leaving
        // only the new one.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        idle();
        confirm(activity, dialogTag);
        assertEquals(List.of(shown), rows());
        assertEquals(List.of(shown.replace("@", "")), store.apply(database));
        // Back returns to the preference screen, which the next checkList taps again.
        activity.onBackPressed();
        idle();
    }

    private String shown(String stored) {
        // Only the seeded user carol gets the @ prefix; client and text entries show as stored.
        return stored.equals("carol") ? "@carol" : stored;
    }

    @Test
    public void eachMuteListLoadsAddsWithItsFormatCheckAndDeletes() {
        database = signIn();
        final UserListStore store = new UserListStore();
        store.addClient(database, "Spam Client");
        store.addUser(database, "carol");
        store.addText(database, "spoiler");
        activity = start();
        ((Drawer) ReflectionHelpers.getField(activity, "drawer")).setSelection(1L, true);
        idle();
        // Drawer item 1 opens the settings, and mute_settings then opens the screen listing the
        // three lists.
        tapPreference(R.string.mute_settings);
        checkList(R.string.mute_client_management, ClientMutePresenter.class, "Spam Client", "Bot", "Bot", store::getClients, null);
        // "@dave" is refused as a user, while "dave_2" is accepted and shown as "@dave_2".
        checkList(R.string.mute_user_management, UserMutePresenter.class, "carol", "dave_2", "@dave_2", store::getUsers, "@dave");
        checkList(R.string.mute_text_management, TextMutePresenter.class, "spoiler", "ending", "ending", store::getTexts, null);
    }
}
