package net.talsato.dev.twiego.presentation.fragment;

import android.widget.ImageView;

/**
 * Keeps the page's ImageView so that onSuccess() can wrap it once the load completes.
 */
final class ImageLoadCallback implements com.squareup.picasso.Callback {

    private ImageView imageView;

    ImageLoadCallback(final ImagePagerAdapter adapter, final ImageView iv) {
        super();
        imageView = iv;
    }

    @Override
    public final void onSuccess() {
        new uk.co.senab.photoview.PhotoViewAttacher(imageView);
    }

    @Override
    public final void onError() {
    }
}
