/*
 * Preference screen that loads mute_settings_prefs and wires three entries, found by
 * string-resource keys, to listeners that open the client, user and text mute fragments through
 * MainActivity.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;

public final class MuteSettingsFragment extends PreferenceBaseFragment{
    @Override
    public final void onCreatePreferences(Bundle bundle,String s){
        addPreferencesFromResource(R.xml.mute_settings_prefs);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        // onCreatePreferences has already loaded the XML by now; findPreference returns null for a
        // key missing from it, so each of these three keys must exist there.
        Preference preference=this.findPreference(this.getString(R.string.mute_client_management));
        MainActivity activity=this.getMainActivity();
        preference.setOnPreferenceClickListener(MuteClientPreferenceListener.of(activity));
        this.findPreference(this.getString(R.string.mute_user_management)).setOnPreferenceClickListener(MuteUserPreferenceListener.of(activity));
        this.findPreference(this.getString(R.string.mute_text_management)).setOnPreferenceClickListener(MuteTextPreferenceListener.of(activity));
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public final void reload(){
        // The title is set only when getActionBar yields a value.
        this.getActionBar().ifPresent(MuteSettingsTitleAction.of(this));
        this.getMainActivity().showBackArrow();
    }
}
