/*
 * Shared completion listener for the video view; when playback ends it hands the player to
 * VideoFragment.replay, which restarts it so the video loops.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    private static final VideoCompletionListener INSTANCE = new VideoCompletionListener();

    private VideoCompletionListener() {
    }

    public static MediaPlayer.OnCompletionListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        VideoFragment.replay(mp);
    }

}
