/*
 * Drives the image viewer and video fragments inside a started MainActivity under Robolectric.
 * open signs in, starts the activity and shows an ImageViewerFragment over three media URLs from
 * the test server with one page selected. The tests read the toolbar title, press the save button
 * through a denied and then a granted permission round, and check that a video view gets its URL
 * and restarts on completion. MediaIndex is registered under the media store authority so the
 * save's insert has a provider to reach.
 */
package net.talsato.dev.twiego.presentation.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.ContentProvider;
import android.database.Cursor;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.VideoView;

import net.talsato.dev.twiego.AppTest;
import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageViewerTest extends AppTest {
    /**
     * Set by open or by the video test; title reads the toolbar from it.
     */
    private MainActivity activity;

    private ImageViewerFragment open(int selected) {
        signIn();
        activity = start();
        final Bundle arguments = new Bundle();
        arguments.putStringArrayList(FragmentArgument.URLS.getKey(), new ArrayList<>(List.of(server.mediaUrl("1_0.png"), server.mediaUrl("1_1.png"), server.mediaUrl("1_2.png"))));
        // SELECTED_POSITION is zero-based: 1 opens the second of three pages, which the title
        // shows as 2/3.
        arguments.putInt(FragmentArgument.SELECTED_POSITION.getKey(), selected);
        final ImageViewerFragment viewer = new ImageViewerFragment();
        viewer.setArguments(arguments);
        activity.showFragment(viewer, true);
        // The fragment is added through a transaction, so the looper is run before its view is
        // read.
        idle();
        return viewer;
    }

    private String title() {
        // String.valueOf gives a String for assertEquals, and "null" if no title was set.
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void pagesShowTheirPositionInTheTitle() {
        final ImageViewerFragment viewer = open(1);
        assertEquals("Image 2/3", title());
        ((CustomViewPager) viewer.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        // Paging updates the title, so after idle the third page reads 3/3.
        idle();
        assertEquals("Image 3/3", title());
    }

    @Test
    public void savingAsksThroughTheFragmentAndSavesOnceAllowed() throws InterruptedException {
        final ImageViewerFragment viewer = open(0);
        // Pages are found by their position written as a string tag.
        final ImageView page = viewer.getView().findViewById(R.id.viewPager).findViewWithTag("0");
        // Picasso fetches the page's picture from the server and delivers it as the clock moves.
        for (int i = 0; i < 100 && page.getDrawable() == null; i++) {
            // The sleep gives the loading thread time to finish, and the looper advance then runs
            // the delivery on the main thread. After 100 rounds, about 2 seconds of sleeping, the
            // assertion below fails.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertNotNull(page.getDrawable());
        final Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The first save asks for WRITE_EXTERNAL_STORAGE, which the shadow activity records
        // instead of showing a dialog.
        toolbar.getMenu().performIdentifierAction(R.id.button_save, 0);
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("No permission to save images", snackbar(activity));
        // The system's permission dialog has closed.
        ReflectionHelpers.setField(android.app.Activity.class, activity, "mHasCurrentPermissionsRequest", false);

        // The media index of a device of the app's target SDK, which still takes file paths.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaIndex());
        // The second request is granted both on the shadow application and in the callback.
        toolbar.getMenu().performIdentifierAction(R.id.button_save, 0);
        request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("Succeeded", snackbar(activity));
        // Exactly one file ends up in the TwiEgo folder of external storage, so the denied attempt
        // wrote nothing.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "TwiEgo").list().length);
    }

    @Test
    public void theVideoPlaysItsUrlInALoop() throws Exception {
        signIn();
        activity = start();
        final Bundle arguments = new Bundle();
        arguments.putString(FragmentArgument.URL.getKey(), "http://127.0.0.1/v.mp4");
        final VideoFragment video = new VideoFragment();
        video.setArguments(arguments);
        activity.showFragment(video, true);
        idle();
        final VideoView view = video.getView().findViewById(R.id.video_view);
        // The fragment hands the URL argument to the VideoView unchanged.
        assertEquals("http://127.0.0.1/v.mp4", shadowOf(view).getVideoURIString());
        // Registering media info lets the shadow player prepare this source: 1000 is the duration
        // in milliseconds and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/v.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        final MediaPlayer player = new MediaPlayer();
        player.setDataSource("http://127.0.0.1/v.mp4");
        player.prepare();
        // The completion listener gets a separately prepared player, which must then be playing
        // again from position 0, which is the loop.
        shadowOf(view).getOnCompletionListener().onCompletion(player);
        assertTrue(player.isPlaying());
        assertEquals(0, player.getCurrentPosition());
    }

    /** Takes inserts into the media index and keeps nothing. */
    public static final class MediaIndex extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Returning the request uri gives the inserting caller a non-null result.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return uri; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
