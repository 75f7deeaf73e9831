/*
 * Connects MainFragment's swipe-to-refresh gesture to SearchPresenter.refreshTrends. The spinner
 * keeps running until something calls MainFragment.stopRefreshing.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import net.talsato.dev.twiego.presentation.handler.SearchPresenter;

final class PresenterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final SearchPresenter presenter;

    private PresenterRefreshListener(final SearchPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Create instance.
     *
     * @param presenter SearchPresenter
     * @return instance
     */
    public static SwipeRefreshLayout.OnRefreshListener create(final SearchPresenter presenter) {
        return new PresenterRefreshListener(presenter);
    }

    @Override
    public final void onRefresh() {
        // Only trends are refreshed here; favourites and histories are reloaded in
        // MainFragment.onResume.
        presenter.refreshTrends();
    }

}
