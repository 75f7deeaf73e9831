/*
 * Manages the text mute list screen: it loads entries through a UserRelationActions instance,
 * confirms and applies removals, validates and applies additions, and turns bus events into list
 * updates or snackbars. The entry chosen for removal is kept in targetName between requestUnmute
 * and the unmute call made by the dialog's OK button. Each of the three @Subscribe handlers
 * returns early unless the event code is MuteType.TEXT, so events carrying another MuteType code
 * are ignored here.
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
import net.talsato.dev.twiego.presentation.fragment.MuteTextFragment;

import org.greenrobot.eventbus.Subscribe;

public final class TextMutePresenter extends BusListener {
    /**
     * The activity behind this fragment is cast to MainActivity on every call, so the fragment
     * must be attached to one whenever a method or handler runs.
     */
    final MuteTextFragment fragment;
    final UserRelationActions muteRepository = new UserRelationActions();
    /**
     * Written by requestUnmute and read by unmute; it holds the most recently requested entry.
     */
    private String targetName;

    public TextMutePresenter(MuteTextFragment fragment) {
        this.fragment = fragment;
    }

    public final void loadMutes() {
        // Nothing is returned here; loaded entries reach the fragment only through mutesLoaded.
        muteRepository.fetchNames(((MainActivity) fragment.getActivity()).getDatabase());
    }

    public final void requestUnmute(String targetMute) {
        // Saved before the dialog opens because the positive listener calls unmute without
        // arguments.
        targetName = targetMute;
        MessageDialogFragment dialog = MessageDialogFragment.create(
                ((MainActivity) fragment.getActivity()).getString(R.string.unmute),
                ((MainActivity) fragment.getActivity()).getString(R.string.unmute_text_check),
                ((MainActivity) fragment.getActivity()).getString(R.string.ok),
                ((MainActivity) fragment.getActivity()).getString(R.string.cancel)
        );
        dialog.setPositiveListener(v -> unmute());
        dialog.show(((MainActivity) fragment.getActivity()).getSupportFragmentManager(), getClass().toString());
    }

    final void unmute() {
        muteRepository.checkRelation(((MainActivity) fragment.getActivity()).getDatabase(), targetName);
        // Removed from the list right after the repository call; the event handlers only show a
        // snackbar and never change the list.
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
        // The dialog's message is null; bindDescription supplies the description text after the
        // custom layout is inflated.
        dialog.setInflateListener(this::bindDescription);
        dialog.setPositiveListener(view -> {
            String targetString = ((EditText) view.findViewById(R.id.tweet_text)).getText().toString();
            // Empty or whitespace-only text is refused, e.g. "\t " fails; any text with one
            // non-space character passes untrimmed.
            if (targetString.isEmpty() || targetString.matches("^\\s+$")) {
                ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.format_incorrect));
                return;
            }
            muteRepository.report(((MainActivity) fragment.getActivity()).getDatabase(), targetString);
            // Shown in the list immediately after the save call rather than after an event
            // arrives.
            fragment.addItem(targetString);
        });
        dialog.show(((MainActivity) fragment.getActivity()).getSupportFragmentManager(), getClass().toString());
    }

    final void bindDescription(View v) {
        ((TextView) v.findViewById(R.id.description)).setText(((MainActivity) fragment.getActivity()).getString(R.string.description_mute_text));
    }

    @Subscribe
    public final void mutesLoaded(ListEvent event) {
        // Null item lists are skipped first, so addItems only gets a non-null list.
        if (event.getItems() == null) return;
        if (event.getCode() != MuteType.TEXT) return;
        fragment.addItems(event.getItems());
    }

    @Subscribe
    public final void mutesDeleted(ResultEvent event) {
        if (event.getCode() != MuteType.TEXT) return;
        // True selects the success message, false the error message.
        if (event.isActive()) {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.error));
        }
    }

    @Subscribe
    public final void mutesSaved(StateEvent event) {
        // Reports StateEvent outcomes in the same way mutesDeleted reports ResultEvent outcomes.
        if (event.getCode() != MuteType.TEXT) return;
        if (event.isActive()) {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.succeeded));
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(((MainActivity) fragment.getActivity()).getString(R.string.error));
        }
    }
}
