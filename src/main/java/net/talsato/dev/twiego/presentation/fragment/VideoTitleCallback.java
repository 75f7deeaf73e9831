/*
 * Action bar consumer that VideoFragment.reload passes to Optional.ifPresent; it sets the title to
 * the video string, resolved through the fragment it was created with.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

import net.talsato.dev.twiego.R;

final class VideoTitleCallback implements com.annimon.stream.function.Consumer {

    private final VideoFragment fragment;

    private VideoTitleCallback(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(VideoFragment fragment) {
        return new VideoTitleCallback(fragment);
    }

    @Override
    public final void accept(Object object) {
        ((ActionBar) object).setTitle(this.fragment.getString(R.string.video));
    }

}
