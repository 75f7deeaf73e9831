package net.talsato.dev.twiego.presentation.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * A grid view that automatically adjusts its height appropriately.
 * By default, GridView does not accept unSpecified for height.
 * This class solves this problem.
 */
public class ExpandableHeightGridView extends GridView {

    /**
     * Instantiates a new Expandable height grid view.
     *
     * @param context the context
     */
    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Expandable height grid view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new Expandable height grid view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public ExpandableHeightGridView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Measures with an AT_MOST spec of MEASURED_SIZE_MASK so GridView sizes itself to all of its
     * rows instead of the parent's limit. The result is then written into the layout params.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // HACK! TAKE THAT ANDROID!
        // Calculate entire height by providing a very large height hint.
        // View.MEASURED_SIZE_MASK represents the largest height possible.
        int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

        // getLayoutParams() must not be null here, so the view has to be attached with layout
        // params before it is measured. Storing the measured height makes the next layout pass use
        // the full content height.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = getMeasuredHeight();
    }
}
