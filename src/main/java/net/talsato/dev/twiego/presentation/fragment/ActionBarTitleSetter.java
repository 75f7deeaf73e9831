package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

import net.talsato.dev.twiego.R;

/**
 * Sets the license title on the action bar.
 */
final class ActionBarTitleSetter implements com.annimon.stream.function.Consumer {

    /**
     * Held so the title string is resolved through the fragment each time a() runs.
     */
    private final OpenSourceLicenseFragment fragment;

    /**
     * Instantiates a new Change action bar title function.
     *
     * @param fragment the fragment
     */
    private ActionBarTitleSetter(final OpenSourceLicenseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Create instance
     *
     * @param fragment OpenSourceLicenseFragment
     * @return instance
     */
    public static com.annimon.stream.function.Consumer create(final OpenSourceLicenseFragment fragment) {
        return new ActionBarTitleSetter(fragment);
    }

    /**
     * The argument must be an ActionBar. Fragment.getString throws IllegalStateException if the
     * fragment is not attached at that moment.
     */
    @Override
    public final void accept(final Object actionBar) {
        ((ActionBar)actionBar).setTitle(fragment.getString(R.string.open_source_license));
    }

}
