/*
 * Dismisses the MessageDialogFragment it was created for when the back key is released, and
 * consumes that event.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import lombok.val;

final class DialogKeyListener implements DialogInterface.OnKeyListener {

    private final MessageDialogFragment dialog;

    private DialogKeyListener(MessageDialogFragment dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnKeyListener create(MessageDialogFragment dialog) {
        return new DialogKeyListener(dialog);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result;

        // The fragment captured at creation is dismissed, not the DialogInterface passed to onKey.
        val fragment = this.dialog;

        // Only ACTION_UP of KEYCODE_BACK counts, so the key-down does not dismiss; returning false
        // for other keys lets the dialog handle them as usual.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.dismiss();
            result = true;
        } else {
            result = false;
        }

        return result;
    }

}
