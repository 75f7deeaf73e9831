/*
 * Base for the app's support-library fragments. onCreateView calls the subclass's reload() before
 * delegating to the framework, so each subclass resets its action bar and menu state whenever its
 * view is built. onDestroy hands the finished fragment to the application's leak watcher.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.TwiEgoApplication;

public abstract class BaseFragment extends Fragment implements Reloadable {

    @Nullable
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        reload();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        TwiEgoApplication.getRefWatcher(getActivity()).watch(this);
    }

    public final com.annimon.stream.Optional<ActionBar> getActionBar() {
        // The cast assumes the host is a MainActivity, and the Optional is empty when that
        // activity has no support action bar.
        return com.annimon.stream.Optional.ofNullable(((MainActivity) getActivity()).getSupportActionBar());
    }

}
