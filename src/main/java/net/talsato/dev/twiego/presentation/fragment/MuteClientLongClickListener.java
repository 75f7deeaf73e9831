/*
 * Forwards list long presses to MuteClientFragment.onItemLongClick with only the parent and
 * position, dropping the row view and id; the fragment's boolean decides whether the press is
 * consumed.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.view.View;
import android.widget.AdapterView;

final class MuteClientLongClickListener implements AdapterView.OnItemLongClickListener{
    private final MuteClientFragment fragment;

    private MuteClientLongClickListener(MuteClientFragment fragment){
        this.fragment=fragment;
    }

    public static AdapterView.OnItemLongClickListener of(MuteClientFragment fragment){
        return new MuteClientLongClickListener(fragment);
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent,View view,int position,long id){
        return fragment.onItemLongClick(parent,position);
    }
}
