/*
 * Background task that removes the stored query through removeText on the owner's api and reports
 * the Boolean outcome as a ResultEvent coded MuteType.NAME.
 */
package net.talsato.dev.twiego.domain.task;

import org.greenrobot.eventbus.EventBus;

import android.os.AsyncTask;

final class UserRelationTask extends AsyncTask {
    private UserRelationActions owner;
    private net.talsato.dev.twiego.data.mute.OrmaDatabase account;
    private String query;

    UserRelationTask(UserRelationActions owner, net.talsato.dev.twiego.data.mute.OrmaDatabase account, String query) {
        this.owner = owner;
        this.account = account;
        this.query = query;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        net.talsato.dev.twiego.data.mute.OrmaDatabase account = this.account;
        String query = this.query;
        return owner.api.removeText(account, query);
    }

    @Override
    protected final void onPostExecute(Object o) {
        // The result is unboxed into ResultEvent's boolean, so a null return from removeText would
        // throw NullPointerException on the main thread, where onPostExecute runs.
        Boolean bool = (Boolean) o;
        EventBus.getDefault().post(new ResultEvent(owner, bool, MuteType.NAME));
    }
}
