package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

import net.talsato.dev.twiego.R;

final class MuteSettingsTitleAction implements com.a.a.a.b_2{
    private final MuteSettingsFragment fragment;

    private MuteSettingsTitleAction(MuteSettingsFragment fragment){
        this.fragment=fragment;
    }

    public static com.a.a.a.b_2 of(MuteSettingsFragment fragment){
        return new MuteSettingsTitleAction(fragment);
    }

    /**
     * Casts its argument to the support ActionBar, so anything else throws. getString needs the
     * fragment to be attached.
     */
    @Override
    public final void a(Object actionBar){
        ((ActionBar)actionBar).setTitle(fragment.getString(R.string.mute_settings));
    }
}
