package net.talsato.dev.twiego.presentation.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * The type Message dialog fragment.
 */
public final class MessageDialogFragment extends DialogFragment {

    /**
     * Listeners live only in these fields, not in the arguments bundle. A fragment recreated by
     * the framework starts with both of them null, so callers set them after create().
     */
    private ViewConsumer inflateListener;
    private NullableViewConsumer positiveListener;

    /**
     * Passes the inflated custom view to the positive listener, if one is set. The view is null
     * when no layout was given. The dialog is dismissed in every case.
     */
    final void onPositiveClicked(final View view) {
        if (positiveListener != null) {
            positiveListener.accept(view);
        }
        dismiss();
    }

    /**
     * Sets inflate listener.
     *
     * @param listener the listener
     */
    public final void setInflateListener(final ViewConsumer listener) {
        inflateListener = listener;
    }

    /**
     * Sets positive listener.
     *
     * @param listener the listener
     */
    public final void setPositiveListener(final NullableViewConsumer listener) {
        positiveListener = listener;
    }

    /**
     * Create message dialog fragment.
     *
     * @param title    the title
     * @param message  the message
     * @param positive the positive
     * @param negative the negative
     * @return the message dialog fragment
     */
    public static MessageDialogFragment create(final String title, final String message, final String positive, final String negative) {
        // -1 is the "no custom layout" marker that onCreateDialog checks.
        return create(title, message, positive, negative, -1);
    }

    /**
     * Create message dialog fragment.
     *
     * @param title    the title
     * @param message  the message
     * @param positive the positive
     * @param negative the negative
     * @param layout   the layout
     * @return the message dialog fragment
     */
    public static MessageDialogFragment create(
            final String title, final String message,
            final String positive, final String negative, @LayoutRes final int layout) {
        MessageDialogFragment fragment = new MessageDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(DialogKey.TITLE.getKey(), title);
        bundle.putString(DialogKey.MESSAGE.getKey(), message);
        bundle.putString(DialogKey.POSITIVE_TEXT.getKey(), positive);
        bundle.putString(DialogKey.NEGATIVE_TEXT.getKey(), negative);
        // The layout is always stored, so getInt later reads -1 rather than its default of 0 when
        // no custom layout is wanted.
        bundle.putInt(DialogKey.LAYOUT.getKey(), layout);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The negative button only closes the dialog.
     */
    static void onDialogClick() {
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        // Only -1 skips inflation. Any other value, including 0, is passed to the inflater.
        @LayoutRes final int layout = getArguments().getInt(DialogKey.LAYOUT.getKey());
        View view = null;
        if (layout != -1) {
            // Inflated with a null parent because the dialog supplies the container through
            // setView. The inflate listener sees the view before it is attached.
            view = getActivity().getLayoutInflater().inflate(layout, null);

            if (inflateListener != null) {
                inflateListener.accept(view);
            }
        }

        String title = getArguments().getString(DialogKey.TITLE.getKey());
        String message = getArguments().getString(DialogKey.MESSAGE.getKey());
        String positive = getArguments().getString(DialogKey.POSITIVE_TEXT.getKey());
        String negative = getArguments().getString(DialogKey.NEGATIVE_TEXT.getKey());

        dialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, ConfirmClickListener.of(this, view))
                .setNegativeButton(negative, DialogClickListener.getInstance())
                .setOnKeyListener(DialogKeyListener.create(this))
                .setView(view);

        // Back presses and touches outside the dialog no longer dismiss it.
        setCancelable(false);

        return dialog.create();
    }

}
