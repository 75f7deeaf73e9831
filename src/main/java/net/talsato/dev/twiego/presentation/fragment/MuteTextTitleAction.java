package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

import net.talsato.dev.twiego.R;

final class MuteTextTitleAction implements com.a.a.a.b_2{
    private final MuteTextFragment fragment;

    private MuteTextTitleAction(MuteTextFragment fragment){
        this.fragment=fragment;
    }

    public static com.a.a.a.b_2 of(MuteTextFragment fragment){
        return new MuteTextTitleAction(fragment);
    }

    /**
     * Casts its argument to the support ActionBar, so anything else throws. getString needs the
     * fragment to be attached.
     */
    @Override
    public final void a(Object actionBar){
        ((ActionBar)actionBar).setTitle(fragment.getString(R.string.mute_text_management));
    }
}
