/*
 * Manages the user mute list screen, where entries are shown with a leading "@" but passed to the
 * repository without it. It loads entries through a UserRelationActions instance, confirms and
 * applies removals, validates added names against a letters, digits and underscore pattern, and
 * turns bus events into list updates or snackbars. targetName carries the chosen entry from
 * requestUnmute to the unmute call made by the dialog's OK button. Each of the three @Subscribe
 * handlers returns early unless the event code is MuteType.USER.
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
import net.talsato.dev.twiego.presentation.fragment.MuteUserFragment;

import org.greenrobot.eventbus.Subscribe;

public final class UserMutePresenter extends BusListener {
    /**
     * Each call casts this fragment's activity to MainActivity, so the fragment must be attached
     * to one whenever a method or handler runs.
     */
    final MuteUserFragment fragment;
    final UserRelationActions muteRepository = new UserRelationActions();
    /**
     * Holds the displayed form of the most recently requested entry, including its leading "@".
     */
    private String targetName;

    public UserMutePresenter(MuteUserFragment fragment) {
        this.fragment = fragment;
    }

    public final void loadMutes() {
        // Nothing comes back here; entries are added to the fragment only in mutesLoaded.
        muteRepository.fetchHashtags(((MainActivity) fragment.getActivity()).getDatabase());
    }

    public final void requestUnmute(String targetMute) {
        // Kept in a field because the positive listener calls unmute with no argument.
        targetName = targetMute;
        MessageDialogFragment dialog = MessageDialogFragment.create(
                ((MainActivity) fragment.getActivity()).getString(R.string.unmute),
                ((MainActivity) fragment.getActivity()).getString(R.string.unmute_user_check),
                ((MainActivity) fragment.getActivity()).getString(R.string.ok),
                ((MainActivity) fragment.getActivity()).getString(R.string.cancel)
        );
        dialog.setPositiveListener(v -> unmute());
        dialog.show(((MainActivity) fragment.getActivity()).getSupportFragmentManager(), getClass().toString());
    }

    final void unmute() {
        // Listed items carry a leading '@' that is not stored
        muteRepository.checkExistence(((MainActivity) fragment.getActivity()).getDatabase(), targetName.substring(1));
        // The list is updated with the full "@" form right after the repository call, e.g.
        // "@abc_1" leaves the list while "abc_1" goes to the repository.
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
        // The dialog message is null; bindDescription sets the description after the custom layout
        // is inflated.
        dialog.setInflateListener(this::bindDescription);
        dialog.setPositiveListener(view -> {
            String rawString = ((EditText) view.findViewById(R.id.tweet_text)).getText().toString();
            // A name must consist only of ASCII letters, digits and underscores, e.g. "abc_1"
            // passes, while "@abc", "a b" and "" all fail and only show a snackbar.
            if (rawString.isEmpty() || rawString.matches("^\\s+$")
                    || !rawString.matches("^[0-9a-zA-Z_]+$")) {
                ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.format_incorrect));
                return;
            }
            // The bare name is passed to the repository, and the "@" prefix is added only for
            // display.
            muteRepository.block(((MainActivity) fragment.getActivity()).getDatabase(), rawString);
            fragment.addItem("@" + rawString);
        });
        dialog.show(((MainActivity) fragment.getActivity()).getSupportFragmentManager(), getClass().toString());
    }

    final void bindDescription(View v) {
        ((TextView) v.findViewById(R.id.description)).setText(((MainActivity) fragment.getActivity()).getString(R.string.description_mute_user));
    }

    @Subscribe
    public final void mutesLoaded(ListEvent event) {
        // Null lists are dropped before the code check, so addItems never gets null.
        if (event.getItems() == null) return;
        if (event.getCode() != MuteType.USER) return;
        fragment.addItems(event.getItems());
    }

    @Subscribe
    public final void mutesDeleted(ResultEvent event) {
        if (event.getCode() != MuteType.USER) return;
        // isActive true shows the success text, false the error text.
        if (event.isActive()) {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.error));
        }
    }

    @Subscribe
    public final void mutesSaved(StateEvent event) {
        // Shows the same success or error snackbar for a StateEvent.
        if (event.getCode() != MuteType.USER) return;
        if (event.isActive()) {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.error));
        }
    }
}
