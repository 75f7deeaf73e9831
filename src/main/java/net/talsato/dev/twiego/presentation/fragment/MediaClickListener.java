/*
 * Click listener for one cell of a media grid: it remembers the cell's position, and a click asks
 * its MediaGridAdapter to open the media at that position.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.view.View;

final class MediaClickListener implements View.OnClickListener {

    private final int position;

    private final MediaGridAdapter adapter;

    private MediaClickListener(MediaGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(MediaGridAdapter adapter, int position) {
        return new MediaClickListener(adapter, position);
    }

    @Override
    public final void onClick(View v) {
        this.adapter.openMedia(this.position);
    }

}
