/*
 * Grid adapter that shows a tweet's media as square thumbnails. getView builds or reuses an
 * ImageView, loads the small image with Picasso and attaches a MediaClickListener for that
 * position. The listener calls back into openMedia, which builds an argument Bundle and asks the
 * owning list adapter's activity to show an image viewer or a video fragment.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.val;

import net.talsato.dev.twiego.domain.tweet.Media;
import net.talsato.dev.twiego.domain.tweet.MediaType;

final class MediaGridAdapter extends BaseAdapter {

    /**
     * Used for its activity, which serves both as the view context and as the host that shows new
     * fragments.
     */
    private TweetListAdapter adapter;

    private final List<Media> media;

    MediaGridAdapter(TweetListAdapter adapter, List<Media> media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public final int getCount() {
        return this.media.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.media.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView view;

        if (convertView == null) {
            view = new ImageView(this.adapter.activity);

            // New cells get a fixed 400 by 400 pixel size, which fit() then uses as the bounds for
            // scaling the image.
            view.setLayoutParams(new AbsListView.LayoutParams(400, 400));
        } else {
            view = (ImageView) convertView;
        }

        Picasso.with(this.adapter.activity).load(
            this.media.get(position).getSmallUrl()
        ).fit().centerCrop().into(view);

        // A fresh listener is set on every bind because a recycled view may have been bound to
        // another position.
        view.setOnClickListener(MediaClickListener.create(this, position));

        return view;
    }

    final void openMedia(int position) {
        Bundle bundle = new Bundle();

        // The first item's type decides for the whole set. For photos, the viewer gets all URLs
        // plus the tapped index, so tapping the third of four photos passes 2. For video, the
        // first item's URL is always played. Any other type opens nothing.
        if (this.media.get(0).getType() == MediaType.PHOTO) {
            val list = (Collection<String>) com.annimon.stream.Stream.of(this.media)
                .map(MediaUrlFunction.getInstance())
                .collect(com.annimon.stream.Collectors.toList());

            val urls = new ArrayList<String>(list);

            bundle.putStringArrayList(
                FragmentArgument.URLS.getKey(),
                urls
            );
            bundle.putInt(
                FragmentArgument.SELECTED_POSITION.getKey(),
                position
            );

            val fragment = new ImageViewerFragment();
            fragment.setArguments(bundle);
            this.adapter.activity.showFragment(fragment, true);
        } else if (this.media.get(0).getType() == MediaType.VIDEO) {
            bundle.putString(
                FragmentArgument.URL.getKey(),
                this.media.get(0).getUrl()
            );
            val fragment = new VideoFragment();
            fragment.setArguments(bundle);
            this.adapter.activity.showFragment(fragment, true);
        }
    }

}
