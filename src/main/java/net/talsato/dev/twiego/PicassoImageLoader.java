/*
 * Adapts MaterialDrawer's image loading to Picasso: set starts loading the URI into the view,
 * showing the given placeholder until it arrives, and cancel drops any pending Picasso request for
 * that view.
 */
package net.talsato.dev.twiego;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Picasso image loader for MaterialDrawer
 */
final class PicassoImageLoader extends com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader {
    PicassoImageLoader(MainActivity mainActivity) {
        super();
    }

    @Override
    public final void set(ImageView imageView, Uri uri,
                              Drawable placeholder) {
        // Picasso.with returns the shared Picasso instance for the view's context.
        Picasso.with(imageView.getContext()).load(uri).placeholder(placeholder).into(imageView);
    }

    @Override
    public final void cancel(ImageView imageView) {
        Picasso.with(imageView.getContext()).cancelRequest(imageView);
    }
}
