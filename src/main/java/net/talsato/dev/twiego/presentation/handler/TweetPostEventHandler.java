/*
 * Sends a composed message through RelationRepository.setMuted and reacts to the MuteUpdatedEvent
 * outcome from the default EventBus once registered. On success it shows the success string and
 * pops the fragment's back stack. On failure it shows the error and keeps the compose screen open.
 */
package net.talsato.dev.twiego.presentation.handler;

import org.greenrobot.eventbus.Subscribe;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.task.MuteUpdatedEvent;
import net.talsato.dev.twiego.domain.task.RelationRepository;
import net.talsato.dev.twiego.presentation.fragment.TweetFragment;

public final class TweetPostEventHandler extends BusListener {
    private final TweetFragment fragment; private final RelationRepository actionDispatcher = new RelationRepository();

    @Subscribe
    public final void tweetSucceeded(MuteUpdatedEvent mutedEvent) {
        if (mutedEvent.getResult()) {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.succeeded));
            // Pops through the fragment's own manager, not the activity's support manager as
            // ProfileEventHandler does.
            fragment.getFragmentManager().popBackStack();
        } else {
            ((MainActivity)fragment.getActivity()).showSnackbar(((MainActivity)fragment.getActivity()).getString(R.string.error));
        }
    }

    public final void sendTweet(String msg, long replyToId) {
        // The message and replyToId are passed through unchanged, and the activity must be a
        // MainActivity to supply the database.
        actionDispatcher.setMuted(((MainActivity)fragment.getActivity()).getDatabase(), (MainActivity)fragment.getActivity(), msg, replyToId);
    }

    public TweetPostEventHandler(TweetFragment ownerFragment) {
        this.fragment = ownerFragment;
    }
}
