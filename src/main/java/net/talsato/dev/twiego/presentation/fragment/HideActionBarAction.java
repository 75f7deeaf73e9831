/*
 * Stateless shared consumer for an optional action bar's ifPresent that hides the bar.
 * AccountRegisterFragment.reload uses it.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

/**
 * Hides the action bar.
 */
final class HideActionBarAction implements com.annimon.stream.function.Consumer {

    /**
     * One instance is enough because the class holds no state.
     */
    private static final HideActionBarAction INSTANCE = new HideActionBarAction();

    private HideActionBarAction() {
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
        ((ActionBar)actionBar).hide();
    }

}
