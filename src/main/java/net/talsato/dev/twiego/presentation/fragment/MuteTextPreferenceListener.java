/*
 * Opens a new MuteTextFragment via MainActivity.showFragment, with true as its second argument,
 * when the preference is clicked, and returns false so the click counts as not handled by this
 * listener.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.preference.Preference;

import net.talsato.dev.twiego.MainActivity;

final class MuteTextPreferenceListener implements Preference.OnPreferenceClickListener{
    private final MainActivity activity;

    private MuteTextPreferenceListener(MainActivity activity){
        this.activity=activity;
    }

    public static Preference.OnPreferenceClickListener of(MainActivity activity){
        return new MuteTextPreferenceListener(activity);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference){
        activity.showFragment(new MuteTextFragment(),true);
        return false;
    }
}
