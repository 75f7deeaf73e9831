/*
 * Calls removeClient on the dispatcher's api with a stored account and screen name on a background
 * thread, then posts the Boolean outcome on the default EventBus as a ResultEvent tagged
 * MuteType.MUTE.
 */
package net.talsato.dev.twiego.domain.task;

import org.greenrobot.eventbus.EventBus;

import android.os.AsyncTask;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

final class UnmuteTask extends AsyncTask {
    private final UserRelationActions dispatcher;
    private OrmaDatabase account;
    private String screenName;

    UnmuteTask(UserRelationActions dispatcher, OrmaDatabase account, String screenName) {
        this.dispatcher = dispatcher;
        this.account = account;
        this.screenName = screenName;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The return value of removeClient becomes the result handed to onPostExecute.
        return this.dispatcher.api.removeClient(this.account, this.screenName);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The result must be a Boolean, and a null result passes this cast unchanged into the
        // event.
        Boolean muteResult = (Boolean)result;
        EventBus.getDefault().post(new ResultEvent(this.dispatcher, muteResult, MuteType.MUTE));
    }
}
