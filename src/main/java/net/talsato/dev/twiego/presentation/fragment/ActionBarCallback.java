/*
 * Adapts an ImageViewerFragment to a stream Consumer for an optional action bar's ifPresent. Each
 * accepted object is cast to ActionBar and handed to the fragment's updateTitle.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

final class ActionBarCallback implements com.annimon.stream.function.Consumer {

    private final ImageViewerFragment owner;

    private ActionBarCallback(final ImageViewerFragment owner) {
        this.owner = owner;
    }

    /**
     * Create callback
     *
     * @param owner parent fragment
     * @return instance
     */
    public static com.annimon.stream.function.Consumer create(final ImageViewerFragment owner) {
        return new ActionBarCallback(owner);
    }

    @Override
    public final void accept(final Object object) {
        // Any object that is not an ActionBar makes this cast throw ClassCastException.
        owner.updateTitle((ActionBar) object);
    }

}
