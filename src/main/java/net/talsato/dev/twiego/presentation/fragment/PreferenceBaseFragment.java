/*
 * Base for preference screens, working like BaseFragment: onCreateView runs the subclass's
 * reload() before the framework builds the view, and getActionBar wraps the host MainActivity's
 * support action bar in an Optional that is empty when there is none.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.talsato.dev.twiego.MainActivity;

abstract class PreferenceBaseFragment extends PreferenceFragmentCompat implements Reloadable {

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        reload();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public com.annimon.stream.Optional<ActionBar> getActionBar() {
        return com.annimon.stream.Optional.ofNullable(getMainActivity().getSupportActionBar());
    }

}
