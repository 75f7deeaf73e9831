/*
 * Checks the settings screen end to end under Robolectric. A test signs in, starts MainActivity
 * and reaches SettingsFragment through the navigation drawer. It then taps preferences and checks
 * the toolbar title, the intent that was started, the snackbar and what the stores hold
 * afterwards. The activity field is shared with the helpers, so each test sets it from start()
 * before it calls openSettings or tap.
 */
package net.talsato.dev.twiego.presentation.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.preference.Preference;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import com.mikepenz.materialdrawer.Drawer;

import net.talsato.dev.twiego.AppTest;
import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.service.twitter.KeywordStore;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class SettingsScreenTest extends AppTest {
    private MainActivity activity;

    private SettingsFragment openSettings() {
        ((Drawer) ReflectionHelpers.getField(activity, "drawer")).setSelection(1L, true);
        idle();
        return (SettingsFragment) shown(activity);
    }

    private void tap(Preference preference) {
        // Calls the preference's click listener directly instead of clicking a view, so a
        // preference with no listener set throws NullPointerException here.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        idle();
    }

    @Test
    public void settingsShowTheVersionOpenRateAndLicencesAndDeleteAllHistories() {
        final OrmaDatabase database = signIn();
        // Stored before the screen opens, so the empty check after the delete proves that a row
        // was really removed.
        new KeywordStore().addHistory(database, "cats");
        activity = start();
        final SettingsFragment settings = openSettings();
        assertEquals("Settings", String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
        // The version preference is keyed by the version string itself, so this lookup has to
        // follow the version.
        assertEquals("Version 3.0.7", settings.findPreference("3.0.7").getTitle().toString());
        tap(settings.findPreference(activity.getString(R.string.rate_this_app)));
        assertEquals("market://details?id=net.talsato.dev.twiego", shadowOf(activity).getNextStartedActivity().getDataString());
        tap(settings.findPreference(activity.getString(R.string.delete_all_histories)));
        // The tag is SettingsFragment.class.toString(), which starts with "class ", not getName().
        confirm(activity, SettingsFragment.class.toString());
        assertTrue(new KeywordStore().getHistory(database).isEmpty());
        assertEquals("Succeeded", snackbar(activity));
        tap(settings.findPreference(activity.getString(R.string.open_source_license)));
        assertTrue(shown(activity) instanceof OpenSourceLicenseFragment);
        assertEquals("Open source licences", String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
    }

    @Test
    public void theDarkThemeSwitchAppliesOnStart() {
        signIn();
        activity = start();
        ((SwitchPreferenceCompat) openSettings().findPreference("key_dark")).setChecked(true);
        // The theme is checked only after a restart; isLightTheme resolving to data 0 means false,
        // so a dark theme was applied.
        stopApp();
        activity = start();
        final TypedValue light = new TypedValue();
        activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
    }
}
