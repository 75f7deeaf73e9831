/*
 * Adapts a dialog button click to MessageDialogFragment.onPositiveClicked, passing along the View
 * captured when the listener was built; the dialog and which-button arguments are ignored.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmClickListener implements DialogInterface.OnClickListener{
    private final MessageDialogFragment owner;
    private final View view;

    private ConfirmClickListener(MessageDialogFragment owner,View view){
        this.owner=owner;
        this.view=view;
    }

    public static DialogInterface.OnClickListener of(MessageDialogFragment owner,View view){
        return new ConfirmClickListener(owner,view);
    }

    @Override
    public final void onClick(DialogInterface dialog,int which){
        this.owner.onPositiveClicked(this.view);
    }
}
