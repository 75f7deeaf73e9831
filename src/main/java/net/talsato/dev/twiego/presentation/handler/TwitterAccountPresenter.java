/*
 * Stores the account of the active Twitter session and finishes registration once it is saved.
 * saveCurrentAccount writes the session's screen name to the ACCOUNT preferences. Then, if the
 * token and secret are both present, it saves a UserRef through accountSaver.saveList.
 * twitterAccountSaved takes a ListSavedEvent from the event bus. On a non-null list it sets the
 * VERSION_3061 flag, confirms, clears the back stack and shows MainFragment; otherwise it shows an
 * error snackbar.
 */
package net.talsato.dev.twiego.presentation.handler;

import android.support.v4.app.FragmentManager;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.task.ListRepository;
import net.talsato.dev.twiego.domain.task.ListSavedEvent;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.presentation.fragment.AccountRegisterFragment;
import net.talsato.dev.twiego.presentation.fragment.MainFragment;

import org.greenrobot.eventbus.Subscribe;

public final class TwitterAccountPresenter extends BusListener {
    private final AccountRegisterFragment fragment;
    private final ListRepository accountSaver;

    public TwitterAccountPresenter(AccountRegisterFragment fragment) {
        this.fragment = fragment;
        this.accountSaver = new ListRepository();
    }

    public void saveCurrentAccount() {
        // Needs an active session, because the session and its token are used without a null
        // check.
        TwitterSession session = Twitter.getSessionManager().getActiveSession();
        TwitterAuthToken authToken = session.getAuthToken();
        PreferenceStore preferenceStore = new PreferenceStore(fragment.getActivity(), PreferenceScope.ACCOUNT);
        // The screen name is stored before the token check, so it is written even when no account
        // record is saved.
        preferenceStore.putString(PreferenceKey.CURRENT_SCREEN_NAME, session.getUserName());
        if (authToken.token != null && authToken.secret != null) {
            UserRef userRef = new UserRef(session.getUserName(), session.getUserId(), authToken.token, authToken.secret);
            accountSaver.saveList(((MainActivity) fragment.getActivity()).getDatabase(), userRef);
        }
    }

    @Subscribe
    public void twitterAccountSaved(ListSavedEvent event) {
        if (event.getList() != null) {
            PreferenceStore pref = new PreferenceStore((MainActivity) fragment.getActivity(), PreferenceScope.DEFAULT);
            pref.putBoolean(PreferenceKey.VERSION_3061, true);
            ((MainActivity) fragment.getActivity()).showSnackbar(fragment.getActivity().getString(R.string.succeeded));
            FragmentManager fm = fragment.getFragmentManager();
            // popBackStack only queues a pop, so the count stays the same during the loop and one
            // pop is requested per entry present at the start. With three entries, three pops are
            // queued before MainFragment is shown.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
            ((MainActivity) fragment.getActivity()).showFragment(new MainFragment(), true);
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(fragment.getActivity().getString(R.string.error));
        }
    }
}
