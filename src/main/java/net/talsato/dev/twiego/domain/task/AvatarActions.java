/*
 * Saves an avatar bitmap through a BitmapSaver on a background AsyncTask. The outcome comes back
 * as an AvatarUploadResult posted on the default EventBus.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import net.talsato.dev.twiego.data.BitmapSaver;

/**
 * アバターアクション
 *
 */
public final class AvatarActions {

    final BitmapSaver api = new BitmapSaver();

    /**
     * 画像を保存する
     * @param context コンテキスト
     * @param bitmap アバター画像
     */
    public final void uploadAvatar(@NonNull Context context, @NonNull Bitmap bitmap) {
        // There is no network check here. Each call builds a new task because an AsyncTask
        // instance can run only once, and execute must be called from the main thread.
        new AvatarUploadTask(this, context, bitmap).execute();
    }
}
