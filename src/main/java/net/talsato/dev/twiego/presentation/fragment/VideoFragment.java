/*
 * Video player screen. onCreateView reads the URL argument, points the VideoView at it with a
 * media controller, starts playback and sets the shared completion listener that loops the video.
 * reload sets the action bar title and shows the back arrow, running from
 * BaseFragment.onCreateView through the super call.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import lombok.val;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.VideoViewBinding;

public final class VideoFragment extends BaseFragment {

    private VideoViewBinding binding;

    @Override
    public final void reload() {
        getActionBar().ifPresent(VideoTitleCallback.create(this));
        ((MainActivity) getActivity()).showBackArrow();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = VideoViewBinding.bind(inflater.inflate(R.layout.video_view, container, false));

        val url = getArguments().getString(FragmentArgument.URL.getKey());

        this.binding.videoView.setVideoURI(Uri.parse(url));

        this.binding.videoView.setMediaController(
            new MediaController((MainActivity) getActivity())
        );

        this.binding.videoView.start();

        this.binding.videoView.setOnCompletionListener(VideoCompletionListener.getInstance());

        // The base call is made so that reload() runs; the framework's view is dropped and the
        // binding's root is returned.
        super.onCreateView(inflater, container, savedInstanceState);

        return this.binding.getRoot();
    }

    // Loops the video from the start once it has finished.
    static void replay(MediaPlayer player) {
        // With a null player, replay does nothing.
        if (player != null) {
            player.seekTo(0);
            player.start();
        }
    }

}
