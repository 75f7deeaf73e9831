/*
 * Forwards list long presses to MuteTextFragment.onItemLongClick with just the parent and
 * position; the fragment's return value decides whether the press is consumed.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.view.View;
import android.widget.AdapterView;

final class MuteTextLongClickListener implements AdapterView.OnItemLongClickListener{
    private final MuteTextFragment fragment;

    private MuteTextLongClickListener(MuteTextFragment fragment){
        this.fragment=fragment;
    }

    public static AdapterView.OnItemLongClickListener of(MuteTextFragment fragment){
        return new MuteTextLongClickListener(fragment);
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent,View view,int position,long l){
        return fragment.onItemLongClick(parent,position);
    }
}
