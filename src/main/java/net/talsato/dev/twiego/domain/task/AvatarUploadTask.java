/*
 * Runs BitmapSaver.saveImage off the main thread, using the api field of the owning AvatarActions.
 * Its answer is posted from onPostExecute, on the main thread, as an AvatarUploadResult.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;

final class AvatarUploadTask extends AsyncTask<Void, Void, Boolean> {

    private AvatarActions actions;
    private Context context;
    private Bitmap bitmap;

    AvatarUploadTask(AvatarActions actions, Context context, Bitmap bitmap) {
        this.actions = actions;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        // The saver is read from actions, so every task started by one AvatarActions shares the
        // same BitmapSaver.
        return actions.api.saveImage(context, bitmap);
    }

    @Override
    protected final void onPostExecute(Boolean status) {
        // onPostExecute runs on the main thread, so subscribers using the default posting mode
        // receive the event there.
        EventBus.getDefault().post(new AvatarUploadResult(actions, status));
    }
}
