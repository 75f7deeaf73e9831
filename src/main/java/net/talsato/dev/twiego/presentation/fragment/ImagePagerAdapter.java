/*
 * Pages through a list of image URLs for a ViewPager. Each page is a new ImageView that Picasso
 * fills. When loading succeeds, ImageLoadCallback attaches a PhotoView zoom handler to it. The
 * view is removed again when the pager destroys the page.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

final class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Holds a copy of the caller's list, so later changes to that list do not alter the page
     * count.
     */
    private final List<String> images = new ArrayList<>();

    /**
     * Instantiates a new page adapter.
     *
     * @param owner   the owner fragment
     * @param context the context
     * @param images  the images
     */
    ImagePagerAdapter(final ImageViewerFragment owner, final Context context, final List<String> images) {
        super();
        this.context = context;
        this.images.addAll(images);
    }

    @Override
    public final int getCount() {
        return images.size();
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        // The page object returned by instantiateItem is the ImageView itself, so plain equality
        // with the view decides the match.
        return view.equals(object);
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        com.squareup.picasso.Picasso.with(context)
                .load(images.get(position))
                .into(imageView, new ImageLoadCallback(this, imageView));
        // The tag is the position as a string, e.g. "2" for the third page.
        imageView.setTag(String.valueOf(position));

        // MATCH_PARENT in both dimensions makes each image fill the whole page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View)object);
    }

}
