/*
 * Calls addText on the dispatcher's api with a stored account and screen name on a background
 * thread, then posts the Boolean outcome on the default EventBus as a StateEvent tagged
 * MuteType.REPORT.
 */
package net.talsato.dev.twiego.domain.task;

import org.greenrobot.eventbus.EventBus;

import android.os.AsyncTask;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

final class ReportTask extends AsyncTask {
    private final UserRelationActions dispatcher;
    private OrmaDatabase account;
    private String screenName;

    ReportTask(UserRelationActions dispatcher, OrmaDatabase account, String screenName) {
        this.dispatcher = dispatcher;
        this.account = account;
        this.screenName = screenName;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The return value of addText becomes the result handed to onPostExecute.
        return this.dispatcher.api.addText(this.account, this.screenName);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The result must be a Boolean, and a null result passes this cast unchanged into the
        // event.
        Boolean reportResult = (Boolean)result;
        EventBus.getDefault().post(new StateEvent(this.dispatcher, reportResult, MuteType.REPORT));
    }
}
