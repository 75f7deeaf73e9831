/*
 * Forwards expandable-list child clicks to MainFragment.handleChildClick, passing only the group
 * and child positions. The list view, row view and row id are ignored.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.view.View;
import android.widget.ExpandableListView;

final class ChildClickHandler implements ExpandableListView.OnChildClickListener {

    private final MainFragment fragment;

    private ChildClickHandler(final MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Create instance
     *
     * @param fragment main fragment
     * @return instance
     */
    public static ExpandableListView.OnChildClickListener create(final MainFragment fragment) {
        return new ChildClickHandler(fragment);
    }

    @Override
    public final boolean onChildClick(
            final ExpandableListView listView,
            final View view,
            final int groupPosition,
            final int childPosition,
            final long l
    ) {
        // MainFragment's boolean is returned unchanged, and the list view treats true as the click
        // being consumed.
        return fragment.handleChildClick(groupPosition, childPosition);
    }
}
