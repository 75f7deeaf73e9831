/*
 * Manages the client mute list screen: it loads entries through a UserRelationActions instance,
 * confirms and applies removals, validates and applies additions, and turns bus events into list
 * updates or snackbars. targetName is the only mutable state, and it links requestUnmute to the
 * later unmute run by the dialog's OK button. Each of the three @Subscribe handlers returns early
 * unless the event code is MuteType.CLIENT, so events carrying another MuteType code are ignored
 * here.
 */
package net.talsato.dev.twiego.presentation.handler;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.task.ListEvent;
import net.talsato.dev.twiego.domain.task.MuteType;
import net.talsato.dev.twiego.domain.task.ResultEvent;
import net.talsato.dev.twiego.domain.task.StateEvent;
import net.talsato.dev.twiego.domain.task.UserRelationActions;
import net.talsato.dev.twiego.presentation.fragment.MessageDialogFragment;
import net.talsato.dev.twiego.presentation.fragment.MuteClientFragment;

import org.greenrobot.eventbus.Subscribe;

public final class ClientMutePresenter extends BusListener {
    /**
     * Every method casts this fragment's activity to MainActivity, so the fragment must be
     * attached to a MainActivity whenever a method or event handler runs.
     */
    final MuteClientFragment fragment;
    final UserRelationActions muteRepository = new UserRelationActions();
    /**
     * Holds the entry named by the most recent requestUnmute call; unmute reads it when the
     * confirmation is accepted.
     */
    private String targetName;

    public ClientMutePresenter(MuteClientFragment fragment) {
        this.fragment = fragment;
    }

    public final void loadMutes() {
        // Returns nothing to the caller; entries reach the fragment only through mutesLoaded.
        muteRepository.fetchWords(((MainActivity) fragment.getActivity()).getDatabase());
    }

    public final void requestUnmute(String targetMute) {
        // Stored first because the positive listener calls unmute with no argument.
        targetName = targetMute;
        MessageDialogFragment dialog = MessageDialogFragment.create(
                ((MainActivity) fragment.getActivity()).getString(R.string.unmute),
                ((MainActivity) fragment.getActivity()).getString(R.string.unmute_client_check),
                ((MainActivity) fragment.getActivity()).getString(R.string.ok),
                ((MainActivity) fragment.getActivity()).getString(R.string.cancel)
        );
        dialog.setPositiveListener(v -> unmute());
        dialog.show(((MainActivity) fragment.getActivity()).getSupportFragmentManager(), getClass().toString());
    }

    final void unmute() {
        muteRepository.unmute(((MainActivity) fragment.getActivity()).getDatabase(), targetName);
        // The entry leaves the list straight after the repository call; none of the event handlers
        // touch the list, they only show a snackbar.
        fragment.removeItem(targetName);
    }

    public final void showAddMuteDialog() {
        MessageDialogFragment dialog = MessageDialogFragment.create(
                ((MainActivity) fragment.getActivity()).getString(R.string.title_add_mute),
                null,
                ((MainActivity) fragment.getActivity()).getString(R.string.add),
                ((MainActivity) fragment.getActivity()).getString(R.string.cancel),
                R.layout.dialog_edit_text_and_description
        );
        // The message argument above is null; the description text is set by bindDescription once
        // the custom layout is inflated.
        dialog.setInflateListener(this::bindDescription);
        dialog.setPositiveListener(view -> {
            String targetString = ((EditText) view.findViewById(R.id.tweet_text)).getText().toString();
            // Rejects empty and whitespace-only input, e.g. "   " fails, while " a " passes and is
            // saved with its spaces, since nothing is trimmed.
            if (targetString.isEmpty() || targetString.matches("^\\s+$")) {
                ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.format_incorrect));
                return;
            }
            muteRepository.mute(((MainActivity) fragment.getActivity()).getDatabase(), targetString);
            // Added to the list right after the save call, without waiting for an event.
            fragment.addItem(targetString);
        });
        dialog.show(((MainActivity) fragment.getActivity()).getSupportFragmentManager(), getClass().toString());
    }

    final void bindDescription(View v) {
        ((TextView) v.findViewById(R.id.description)).setText(((MainActivity) fragment.getActivity()).getString(R.string.description_mute_client));
    }

    @Subscribe
    public final void mutesLoaded(ListEvent event) {
        // A null list is dropped before the code check, so addItems never receives null.
        if (event.getItems() == null) return;
        if (event.getCode() != MuteType.CLIENT) return;
        fragment.addItems(event.getItems());
    }

    @Subscribe
    public final void mutesDeleted(ResultEvent event) {
        if (event.getCode() != MuteType.CLIENT) return;
        // isActive true shows the success text and false the error text; the list itself is left
        // unchanged.
        if (event.isActive()) {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.error));
        }
    }

    @Subscribe
    public final void mutesSaved(StateEvent event) {
        // Same outcome reporting as mutesDeleted, but for StateEvent.
        if (event.getCode() != MuteType.CLIENT) return;
        if (event.isActive()) {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.error));
        }
    }
}
