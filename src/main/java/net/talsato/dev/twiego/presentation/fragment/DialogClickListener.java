/*
 * Shared click listener for dialogs that forwards every button click, whichever button was
 * pressed, to MessageDialogFragment's static onDialogClick; getInstance returns the single shared
 * instance.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {

    private static final DialogClickListener INSTANCE = new DialogClickListener();

    private DialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessageDialogFragment.onDialogClick();
    }

}
