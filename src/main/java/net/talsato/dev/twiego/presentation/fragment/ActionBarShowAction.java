package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

/**
 * Clears the title and shows the action bar.
 */
final class ActionBarShowAction implements com.a.a.a.b_2 {

    private static final ActionBarShowAction INSTANCE = new ActionBarShowAction();

    private ActionBarShowAction() {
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

    @Override
    public final void a(final Object actionBar) {
        ActionBar bar = (ActionBar)actionBar;
        // A null title clears any earlier title before the bar is shown.
        bar.setTitle(null);
        bar.show();
    }

}
