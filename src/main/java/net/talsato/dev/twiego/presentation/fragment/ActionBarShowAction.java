/*
 * Stateless shared consumer handed to an optional action bar's ifPresent. MainFragment.reload uses
 * it to reveal the bar with an empty title.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

/**
 * Clears the title and shows the action bar.
 */
final class ActionBarShowAction implements com.annimon.stream.function.Consumer {

    private static final ActionBarShowAction INSTANCE = new ActionBarShowAction();

    private ActionBarShowAction() {
        // private
    }

    /**
     * Singleton instance
     *
     * @return instance
     */
    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(final Object actionBar) {
        ActionBar bar = (ActionBar)actionBar;
        // A null title leaves the bar blank instead of keeping whatever title was set before.
        bar.setTitle(null);
        bar.show();
    }

}
