/*
 * Opens a new MuteClientFragment through MainActivity.showFragment when the preference is clicked,
 * passing true as its second argument, and returns false so the click is reported as not handled
 * here.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.preference.Preference;

import net.talsato.dev.twiego.MainActivity;

final class MuteClientPreferenceListener implements Preference.OnPreferenceClickListener{
    private final MainActivity activity;

    private MuteClientPreferenceListener(MainActivity activity){
        this.activity=activity;
    }

    public static Preference.OnPreferenceClickListener of(MainActivity activity){
        return new MuteClientPreferenceListener(activity);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference){
        activity.showFragment(new MuteClientFragment(),true);
        return false;
    }
}
