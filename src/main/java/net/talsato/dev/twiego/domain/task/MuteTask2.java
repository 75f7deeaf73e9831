package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import net.talsato.dev.twiego.data.mute.ao;

/**
 * Mutes off the main thread, then posts the outcome as a StateEvent tagged MUTE.
 */
final class MuteTask2 extends AsyncTask {
    private final UserRelationActions dispatcher;
    private ao account;
    private String screenName;

    MuteTask2(UserRelationActions dispatcher, ao account, String screenName) {
        this.dispatcher = dispatcher;
        this.account = account;
        this.screenName = screenName;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.dispatcher.api.mute(this.account, this.screenName);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Posted from onPostExecute, so default-mode @Subscribe handlers run on the main thread.
        Boolean muteResult = (Boolean)result;
        org.greenrobot.eventbus.EventBus.getDefault().post(new StateEvent(this.dispatcher, muteResult, MuteType.MUTE));
    }
}
