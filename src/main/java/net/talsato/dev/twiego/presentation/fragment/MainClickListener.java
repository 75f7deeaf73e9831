/*
 * Click listener for MainFragment's floating action button. A tap calls reloadData, which only
 * asks the presenter to show the search dialog.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.view.View;

/**
 * Calls data reloading.
 */
final class MainClickListener implements View.OnClickListener {

    private final MainFragment fragment;

    private MainClickListener(final MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Create listener.
     *
     * @param fragment the fragment
     * @return the listener
     */
    public static View.OnClickListener create(final MainFragment fragment) {
        return new MainClickListener(fragment);
    }

    @Override
    public final void onClick(final View view) {
        fragment.reloadData();
    }

}
