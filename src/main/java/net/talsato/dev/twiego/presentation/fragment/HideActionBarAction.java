package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

/**
 * Hides the action bar.
 */
final class HideActionBarAction implements com.a.a.a.b_2 {

    /**
     * The action holds no state, so one shared instance serves every caller.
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
    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * The argument must be an ActionBar, or the cast throws.
     */
    @Override
    public final void a(final Object actionBar) {
        ((ActionBar)actionBar).hide();
    }

}
