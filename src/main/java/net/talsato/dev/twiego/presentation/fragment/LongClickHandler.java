/*
 * Forwards item long clicks on the search list to MainFragment.handleChildLongClick. It passes
 * only the id, which the fragment decodes as a packed expandable-list position.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.view.View;
import android.widget.AdapterView;

final class LongClickHandler implements AdapterView.OnItemLongClickListener {

    private final MainFragment fragment;

    private LongClickHandler(final MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Create instance
     *
     * @param fragment MainFragment
     * @return instance
     */
    public static AdapterView.OnItemLongClickListener create(final MainFragment fragment) {
        return new LongClickHandler(fragment);
    }

    @Override
    public final boolean onItemLongClick(
            final AdapterView<?> parent,
            final View view,
            final int position,
            final long id
    ) {
        // When the fragment returns true the long click is consumed, so no ordinary click follows
        // it.
        return fragment.handleChildLongClick(id);
    }

}
