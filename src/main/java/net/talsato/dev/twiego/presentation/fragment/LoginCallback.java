/*
 * Receives the Twitter login result for AccountRegisterFragment. On success it asks the fragment's
 * presenter to save the current account; failures are ignored.
 */
package net.talsato.dev.twiego.presentation.fragment;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

final class LoginCallback extends Callback<TwitterSession> {

    private AccountRegisterFragment fragment;

    LoginCallback(final AccountRegisterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void success(final Result<TwitterSession> result) {
        // The session carried in result is not passed on to the presenter.
        fragment.presenter.saveCurrentAccount();
    }

    @Override
    public final void failure(final TwitterException exception) {
    }
}
