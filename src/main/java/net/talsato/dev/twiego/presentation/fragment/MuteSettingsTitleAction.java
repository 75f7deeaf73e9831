/*
 * Consumer given to ifPresent on the action bar; it casts its argument to an ActionBar and sets
 * the title to the mute_settings string read through MuteSettingsFragment, which must be attached.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

import net.talsato.dev.twiego.R;

final class MuteSettingsTitleAction implements com.annimon.stream.function.Consumer{
    private final MuteSettingsFragment fragment;

    private MuteSettingsTitleAction(MuteSettingsFragment fragment){
        this.fragment=fragment;
    }

    public static com.annimon.stream.function.Consumer of(MuteSettingsFragment fragment){
        return new MuteSettingsTitleAction(fragment);
    }

    @Override
    public final void accept(Object actionBar){
        ((ActionBar)actionBar).setTitle(fragment.getString(R.string.mute_settings));
    }
}
