/*
 * Consumer for ifPresent on the action bar: it casts its argument to an ActionBar and sets the
 * title from the mute_text_management string, read through the fragment, which must be attached.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

import net.talsato.dev.twiego.R;

final class MuteTextTitleAction implements com.annimon.stream.function.Consumer{
    private final MuteTextFragment fragment;

    private MuteTextTitleAction(MuteTextFragment fragment){
        this.fragment=fragment;
    }

    public static com.annimon.stream.function.Consumer of(MuteTextFragment fragment){
        return new MuteTextTitleAction(fragment);
    }

    @Override
    public final void accept(Object actionBar){
        ((ActionBar)actionBar).setTitle(fragment.getString(R.string.mute_text_management));
    }
}
