/*
 * Adds screenName to the client mute list through the dispatcher's api on a background thread,
 * then reports the Boolean outcome on the event bus from the main thread.
 */
package net.talsato.dev.twiego.domain.task;

import org.greenrobot.eventbus.EventBus;

import android.os.AsyncTask;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

/**
 * Mutes off the main thread, then posts the outcome as a StateEvent tagged MUTE.
 */
final class AddClientMuteTask extends AsyncTask {
    /**
     * Provides the api used in the background and is handed back in the posted event as its
     * source.
     */
    private final UserRelationActions dispatcher;
    private OrmaDatabase account;
    private String screenName;

    AddClientMuteTask(UserRelationActions dispatcher, OrmaDatabase account, String screenName) {
        this.dispatcher = dispatcher;
        this.account = account;
        this.screenName = screenName;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Whatever addClient returns passes to onPostExecute, where the cast expects a Boolean.
        return this.dispatcher.api.addClient(this.account, this.screenName);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Posted from onPostExecute, so default-mode @Subscribe handlers run on the main thread.
        Boolean muteResult = (Boolean)result;
        EventBus.getDefault().post(new StateEvent(this.dispatcher, muteResult, MuteType.MUTE));
    }
}
