/*
 * Keeps ImageViewerFragment's page counter in step with the pager. Only page selection matters;
 * the scrolling callbacks do nothing.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v4.view.ViewPager;

final class PagerPageListener implements ViewPager.OnPageChangeListener {

    private ImageViewerFragment owner;

    PagerPageListener(final ImageViewerFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPageScrolled(final int i, final float v, final int i2) {
        // nop
    }

    @Override
    public final void onPageSelected(final int i) {
        // Stored one-based, e.g. selecting index 0 stores 1, and then the title refresh is
        // requested.
        owner.currentPosition = i + 1;
        owner.requestTitleUpdate();
    }

    @Override
    public final void onPageScrollStateChanged(final int i) {
        // nop
    }

}
