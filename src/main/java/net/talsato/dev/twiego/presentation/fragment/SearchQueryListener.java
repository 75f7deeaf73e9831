/*
 * Bridges MainFragment's search view to its presenter. Submitted text starts a search, and every
 * edit is stored in the fragment's query field so a rebuilt menu can restore it.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.widget.SearchView;

final class SearchQueryListener implements SearchView.OnQueryTextListener {

    private MainFragment fragment;

    SearchQueryListener(final MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(final String s) {
        fragment.presenter.performSearch(s);
        fragment.setQuery(s);
        // Returning true marks the submit as handled by this listener.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(final String s) {
        fragment.setQuery(s);
        return true;
    }

}
