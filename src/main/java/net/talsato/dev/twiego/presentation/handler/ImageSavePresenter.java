/*
 * Saves a bitmap once the app may write to external storage, then reports the outcome. saveImage
 * checks the WRITE_EXTERNAL_STORAGE permission only on API levels above LOLLIPOP_MR1, where it is
 * granted at runtime. If the permission is missing, it asks the fragment to request it and passes
 * nothing on in that call. Otherwise the bitmap goes to imageSaver.uploadAvatar with the hosting
 * MainActivity. imageSaved receives an AvatarUploadResult from the event bus and shows a success
 * or error snackbar.
 */
package net.talsato.dev.twiego.presentation.handler;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.task.AvatarActions;
import net.talsato.dev.twiego.domain.task.AvatarUploadResult;
import net.talsato.dev.twiego.presentation.fragment.ImageViewerFragment;
import net.talsato.dev.twiego.presentation.fragment.StorageType;

import org.greenrobot.eventbus.Subscribe;

public final class ImageSavePresenter extends BusListener {
    private final ImageViewerFragment fragment;
    private final AvatarActions imageSaver;

    public ImageSavePresenter(ImageViewerFragment fragment) {
        this.fragment = fragment;
        this.imageSaver = new AvatarActions();
    }

    public void saveImage(Bitmap b) {
        boolean hasPermission = true;
        //ストレージの書き込み権限が必要
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            //M以降
            if (fragment.getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The request code is taken from StorageType.STORAGE, so the permission result for
                // this request carries that value.
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, StorageType.STORAGE.toInt());
                hasPermission = false;
            }
        }
        if (hasPermission) {
            imageSaver.uploadAvatar((MainActivity) fragment.getActivity(), b);
        }
    }

    @Subscribe
    public void imageSaved(AvatarUploadResult e) {
        if (e.getSuccess()) {
            ((MainActivity) fragment.getActivity()).showSnackbar(fragment.getActivity().getString(R.string.succeeded));
        } else {
            ((MainActivity) fragment.getActivity()).showSnackbar(fragment.getActivity().getString(R.string.error));
        }
    }
}
