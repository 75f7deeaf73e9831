/*
 * ViewPager that turns an IllegalArgumentException thrown while intercepting a touch into a plain
 * refusal to intercept.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pages. The zoom attacher can leave the pager a pointer index it no longer
 * has; that touch is dropped instead of crashing.
 */
public class CustomViewPager extends ViewPager {

    /**
     * The two-argument constructor lets the pager be inflated from a layout.
     */
    public CustomViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // Returning false leaves that event to the child view instead of letting the pager
            // take the gesture.
            return false;
        }
    }
}
