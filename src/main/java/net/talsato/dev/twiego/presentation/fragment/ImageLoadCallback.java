package net.talsato.dev.twiego.presentation.fragment;

import android.widget.ImageView;

/**
 * Keeps the page's ImageView so that a() can wrap it once the load completes.
 */
final class ImageLoadCallback implements com.squareup.picasso.m {

    private ImageView imageView;

    ImageLoadCallback(final ImagePagerAdapter adapter, final ImageView iv) {
        super();
        imageView = iv;
    }

    @Override
    public final void a() {
        new d.a.a.a.c_2(imageView);
    }
}
