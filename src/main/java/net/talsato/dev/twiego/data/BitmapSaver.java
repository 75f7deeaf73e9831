/*
 * Writes a bitmap as a PNG into a folder named after the app at the top of external storage, then
 * registers the file with the MediaStore so it appears among the device's images. It returns false
 * if the folder can't be created or the file can't be written, and true otherwise.
 */
package net.talsato.dev.twiego.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.talsato.dev.twiego.R;

public class BitmapSaver {
    public boolean saveImage(Context context, Bitmap bitmap) {
        // create <external storage>/<app name>/
        String dirpath = "/" + context.getString(R.string.app_name) + "/";
        File file = new File(Environment.getExternalStorageDirectory().getPath() + dirpath);
        boolean exist = true;
        try {
            // mkdir makes only the final folder, which is enough here because its parent is the
            // storage root.
            if (!file.exists() && !file.mkdir()) {
                exist = false;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            exist = false;
        }
        if (!exist) {
            return false;
        }

        // 現在日時の取得
        Date mDate = new Date();
        // Names sort in save order, since the fields run from year down to second.
        SimpleDateFormat fileNameDate = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String fileName = fileNameDate.format(mDate) + ".png";
        String attachName = file.getAbsolutePath() + "/" + fileName;

        try {
            FileOutputStream fos = new FileOutputStream(attachName);
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.TITLE, fileName);
        // _data records the absolute path so the media entry points at the file just written.
        values.put("_data", attachName);

        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return true;
    }
}
