/*
 * Builds its view in code, a scrolling text of a fixed license list. On reload it sets the action
 * bar title and shows MainActivity's back arrow, so it must be hosted by MainActivity.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import net.talsato.dev.twiego.MainActivity;

/**
 * Shows the licences of the libraries the app uses.
 */
public class OpenSourceLicenseFragment extends BaseFragment {

    /**
     * One library per line, shown exactly as written; a new dependency needs its own line here.
     */
    private static final String LICENSES =
            "Android Support Library, Data Binding Library - Apache License 2.0\n"
            + "Lightweight-Stream-API - Apache License 2.0\n"
            + "EventBus - Apache License 2.0\n"
            + "MaterialDrawer - Apache License 2.0\n"
            + "Android-Rate - MIT License\n"
            + "PhotoView - Apache License 2.0\n"
            + "LeakCanary - Apache License 2.0\n"
            + "Twitter4J - Apache License 2.0\n"
            + "Picasso - Apache License 2.0\n"
            + "Project Lombok - MIT License\n";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class still runs its own onCreateView, but the view it returns is ignored in
        // favour of the scroll view built here.
        super.onCreateView(inflater, container, savedInstanceState);
        final TextView text = new TextView(getActivity());
        text.setText(LICENSES);
        // The text sits inside a ScrollView so a list longer than the screen can scroll; a
        // ScrollView takes only one direct child.
        final ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(text);
        return scroll;
    }

    @Override
    public final void reload() {
        // The title is set only when an action bar is present; the cast on the following line
        // throws if the host is not MainActivity.
        getActionBar().ifPresent(ActionBarTitleSetter.create(this));
        ((MainActivity) getActivity()).showBackArrow();
    }
}
