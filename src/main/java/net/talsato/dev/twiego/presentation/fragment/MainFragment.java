/*
 * Drives the search screen. It shows an expandable list with favourite and trend groups plus an
 * optional history group, a search view in the options menu, a floating button that opens the
 * search dialog, and swipe-to-refresh for trends. Input flows through small listener classes into
 * SearchPresenter. Results come back through setFavorites, setTrends, setHistories, stopRefreshing
 * and showSnackbar. The adapter and query text outlive the view, so they are reused when the view
 * or menu is rebuilt. The presenter is registered in onResume and unregistered in onPause.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.FragmentMainBinding;
import net.talsato.dev.twiego.domain.tweet.ScreenName;
import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.presentation.handler.SearchPresenter;

/**
 * The type Main fragment.
 */
public final class MainFragment extends BaseFragment {

    /**
     * Package-visible because SearchQueryListener calls performSearch on it directly. It is built
     * with the fragment, so it exists before onCreateView wires the refresh listener to it.
     */
    final SearchPresenter presenter = new SearchPresenter(this);

    private FragmentMainBinding binding;
    private SearchView searchView;
    /**
     * Created only on the first onCreateView and kept afterwards, so group contents survive the
     * view being rebuilt. The number of groups is fixed at that moment.
     */
    private SearchExpandableAdapter adapter;

    /**
     * Starts as an empty string rather than null, because it is written straight into the search
     * view when the menu is built.
     */
    String query = "";

    /**
     * onCreateView
     *
     * @param inflater  {@inheritDoc}
     * @param container {@inheritDoc}
     * @param bundle    {@inheritDoc}
     * @return View
     */
    @Override
    public final View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle bundle
    ) {
        binding = FragmentMainBinding.bind(inflater.inflate(R.layout.fragment_main, container, false));

        binding.fab.setOnClickListener(MainClickListener.create(this));
        binding.swipeRefreshLayout.setOnRefreshListener(
                PresenterRefreshListener.create(presenter)
        );

        // A rebuilt view reuses the old adapter and skips the trends request, so trends load only
        // on the first build.
        if (adapter == null) {
            List<String> titles = new ArrayList<>();
            // ArrayList.add(index, value) requires each index to be at most the current size. The
            // tab indices must therefore fit this insertion order, or an IndexOutOfBoundsException
            // is thrown.
            titles.add(SearchTabType.FAVORITES.getIdx(), getString(R.string.favorite));
            titles.add(SearchTabType.TRENDS.getIdx(), getString(R.string.trend));

            PreferenceStore store = new PreferenceStore(getActivity(), PreferenceScope.DEFAULT);
            // The history group exists only if the preference was on when the adapter was created.
            // Turning it on later adds no group to this fragment instance.
            if (store.getBoolean(PreferenceKey.HISTORY)) {
                titles.add(SearchTabType.HISTORIES.getIdx(), getString(R.string.history));
            }
            adapter = new SearchExpandableAdapter(getActivity(), titles);

            presenter.loadTrends();
        }
        // Set on every build because the list view is new each time, while the adapter may be the
        // old one.
        binding.expandableListView.setAdapter(adapter);
        binding.expandableListView.setOnChildClickListener(ChildClickHandler.create(this));
        binding.expandableListView.setOnItemLongClickListener(LongClickHandler.create(this));

        super.onCreateView(inflater, container, bundle);
        return binding.getRoot();
    }

    @Override
    public final void reload() {
        MainActivity activity = (MainActivity)getActivity();
        activity.unlockDrawer();
        activity.showAdBanner();

        activity.showDrawerIcon();
        // Enables onCreateOptionsMenu, which is where the search view is built.
        setHasOptionsMenu(true);

        // Shows the action bar with its title cleared, and only if an action bar is present.
        getActionBar().ifPresent(ActionBarShowAction.getInstance());
    }

    final void reloadData() {
        presenter.showSearchDialog();
    }

    /**
     * Maps the group position to a tab and casts the adapter child to the type that tab holds:
     * SearchQuery for favourites and histories, ScreenName for trends. It then passes the child to
     * the presenter. Returns true only for favourite and trend rows.
     */
    final boolean handleChildClick(final int groupPosition, final int childPosition) {
        SearchTabType tab = SearchTabType.valueOf(groupPosition);
        boolean desired = false;
        switch (tab) {
            case FAVORITES:
                SearchQuery query =
                        (SearchQuery)adapter.getChild(groupPosition, childPosition);
                presenter.searchByHistory(query);
                desired = true;
                break;
            case HISTORIES:
                final SearchQuery history =
                        (SearchQuery)adapter.getChild(groupPosition, childPosition);
                presenter.searchByFavorite(history);
                break;
            case TRENDS:
                final ScreenName screenName =
                        (ScreenName)adapter.getChild(groupPosition, childPosition);
                presenter.searchByTrend(screenName);
                desired = true;
                break;
            default:
                break;
        }
        return desired;
    }

    /**
     * The id is a packed expandable-list position. Long clicks on group headers fall through to
     * false, so the list view handles them normally.
     */
    final boolean handleChildLongClick(final long id) {
        if (ExpandableListView.getPackedPositionType(id) ==
                ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            int groupPosition = ExpandableListView.getPackedPositionGroup(id);
            SearchTabType tab = SearchTabType.valueOf(groupPosition);
            int childPosition = ExpandableListView.getPackedPositionChild(id);

            // Favourite and history rows each ask the presenter to confirm removal before anything
            // changes. A long click on a trend row returns false.
            switch (tab) {
                case FAVORITES:
                    SearchQuery favorite =
                            (SearchQuery)adapter.getChild(groupPosition, childPosition);
                    presenter.confirmRemoveFavorite(favorite);
                    return true;
                case HISTORIES:
                    SearchQuery history =
                            (SearchQuery)adapter.getChild(groupPosition, childPosition);
                    presenter.confirmDeleteHistory(history);
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * SwipeRefreshLayout keeps its spinner running until refreshing is set back to false here.
     */
    public final void stopRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    public final void removeFavorite(final SearchQuery query) {
        // Removes the matching query from the favourites group of the shared adapter.
        // removeHistory does the same for the histories group.
        SearchExpandableAdapter.removeChild(adapter, SearchTabType.FAVORITES.getIdx(), query);
    }

    public final void removeHistory(final SearchQuery query) {
        SearchExpandableAdapter.removeChild(adapter, SearchTabType.HISTORIES.getIdx(), query);
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        //noinspection ConstantConditions
        MenuItem searchItem = menu.findItem(R.id.searchView);
        // Assumes the menu resource has an item with this id whose action view is a support
        // SearchView; otherwise this line throws.
        searchView = (SearchView)searchItem.getActionView();
        // Together with setIconified(false) below, this keeps the field expanded instead of
        // collapsed to an icon. The unlimited maximum width lets it fill the action bar.
        searchView.setIconifiedByDefault(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(R.string.twitter_search));

        searchView.setIconified(false);
        // Restores the text kept in query from before the menu was rebuilt. Passing false means
        // the text is not submitted again.
        searchView.setQuery(query, false);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        PreferenceStore store = new PreferenceStore(getActivity(), PreferenceScope.DEFAULT);
        // With the keyboard preference off, focus is dropped so the field starts unfocused.
        if (!store.getBoolean(PreferenceKey.SHOW_KEYBOARD)) {
            searchView.clearFocus();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Monitoring is started before the rate-dialog conditions are checked, once per fragment
        // creation.
        hotchemi.android.rate.AppRate.with((Context)(MainActivity)getActivity()).monitor();
        hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions((MainActivity)getActivity());
    }

    /**
     * Show snack bar.
     *
     * @param message the message
     */
    public final void showSnackbar(final String message) {
        // Needs binding from onCreateView; called before the view exists, binding is null and this
        // throws.
        Snackbar.make(binding.coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with register in onResume.
        presenter.unregister();
    }

    /**
     * Set favorites.
     *
     * @param list the list
     */
    public final void setFavorites(@NonNull final List<SearchQuery> list) {
        // Replaces the whole favourites group and expands it so the new rows are visible.
        // setTrends works the same way for trends.
        SearchExpandableAdapter.replaceChildren(adapter, SearchTabType.FAVORITES.getIdx(), list);
        binding.expandableListView.expandGroup(SearchTabType.FAVORITES.getIdx());
    }

    /**
     * Set trends.
     *
     * @param list the list
     */
    public final void setTrends(@NonNull final List<ScreenName> list) {
        SearchExpandableAdapter.replaceChildren(adapter, SearchTabType.TRENDS.getIdx(), list);
        binding.expandableListView.expandGroup(SearchTabType.TRENDS.getIdx());
    }

    /**
     * Sets query.
     *
     * @param newQuery the new query
     */
    public final void setQuery(final String newQuery) {
        query = newQuery;
    }

    public final void setHistories(final List<SearchQuery> list) {
        // Three groups means the history group was created. With only favourites and trends (two
        // groups) the histories are dropped, so HISTORIES' index never points past the last group.
        if (adapter.getGroupCount() == 3) {
            SearchExpandableAdapter.replaceChildren(adapter, SearchTabType.HISTORIES.getIdx(), list);
            binding.expandableListView.expandGroup(SearchTabType.HISTORIES.getIdx());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.register();

        PreferenceStore store = new PreferenceStore(getActivity(), PreferenceScope.DEFAULT);
        boolean visible = store.getBoolean(PreferenceKey.SHOW_KEYBOARD);
        ((MainActivity)getActivity()).toggleKeyboard(visible);

        // For keyboard
        if (searchView != null) {
            if (visible) {
                searchView.requestFocus();
            } else {
                searchView.clearFocus();
            }
        }

        // Load saved favorites
        presenter.loadFavorites();

        PreferenceStore defStore = new PreferenceStore(getActivity(), PreferenceScope.DEFAULT);
        // Histories are requested only while the preference is on. setHistories still ignores them
        // if the adapter was built without a history group.
        if (defStore.getBoolean(PreferenceKey.HISTORY)) {
            presenter.loadHistories();
        }
    }

}
