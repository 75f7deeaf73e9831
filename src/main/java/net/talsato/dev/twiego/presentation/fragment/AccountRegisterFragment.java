/*
 * Shows the account sign-in screen. The layout's Twitter login button reports through
 * LoginCallback, which asks the shared presenter to save the signed-in account. A notice dialog is
 * shown each time the view is created if a screen name is already stored in account preferences
 * and the default-scope VERSION_3061 flag is not set. The presenter is registered in onResume and
 * unregistered in onPause. While this screen is active, reload hides the action bar, locks the
 * drawer and hides the ad banner.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.FragmentAccountRegisterBinding;
import net.talsato.dev.twiego.presentation.handler.TwitterAccountPresenter;

/**
 * The type Account register fragment.
 */
public class AccountRegisterFragment extends BaseFragment {

    /**
     * Package-visible so LoginCallback can reach it. It is built with the fragment, so it exists
     * before any view or login callback does.
     */
    final TwitterAccountPresenter presenter = new TwitterAccountPresenter(this);

    private FragmentAccountRegisterBinding binding;

    /**
     * onCreateView
     *
     * @param inflater  {@inheritDoc}
     * @param container {@inheritDoc}
     * @param bundle    {@inheritDoc}
     * @return View
     */
    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle bundle
    ) {
        binding =
                FragmentAccountRegisterBinding.bind(inflater.inflate(R.layout.fragment_account_register, container, false));

        // Login results come back through onActivityResult below, which forwards them to this
        // button so the callback can fire.
        binding.twitterLoginButton.setCallback(new LoginCallback(this));

        PreferenceStore store = new PreferenceStore((MainActivity)getActivity(), PreferenceScope.ACCOUNT);
        String screenName = store.getString(PreferenceKey.CURRENT_SCREEN_NAME);
        PreferenceStore defStore = new PreferenceStore((MainActivity)getActivity(), PreferenceScope.DEFAULT);
        boolean checked = defStore.getBoolean(PreferenceKey.VERSION_3061);
        // The notice needs both a stored current screen name and the flag still unset. With no
        // stored name, or once the flag is true, nothing is shown.
        if (screenName != null && !checked) {
            MessageDialogFragment fragment = MessageDialogFragment.create(
                    getString(R.string.notice),
                    getString(R.string.v3062_alert),
                    getString(R.string.ok),
                    getString(R.string.cancel)
            );
            // The class name serves as the dialog's fragment tag.
            fragment.show(getFragmentManager(), getClass().toString());
        }

        super.onCreateView(inflater, container, bundle);
        return binding.getRoot();
    }

    @Override
    public final void reload() {
        MainActivity activity = (MainActivity) getActivity();
        activity.lockDrawer();
        activity.hideAdBanner();

        // getActionBar yields an optional, so the hide action runs only when an action bar is
        // present.
        getActionBar().ifPresent(HideActionBarAction.getInstance());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Pass the activity result to the login button.
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the login button never sees the sign-in result, and
        // LoginCallback is never invoked.
        binding.twitterLoginButton.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so the presenter stays registered only while the
        // fragment is resumed.
        presenter.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();
    }

}
