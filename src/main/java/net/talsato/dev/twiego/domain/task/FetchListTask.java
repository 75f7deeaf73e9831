package net.talsato.dev.twiego.domain.task;

import org.greenrobot.eventbus.EventBus;

import android.os.AsyncTask;

import java.util.List;

/**
 * Loads the client mutes through getClients in the background and emits them as a ListEvent
 * tagged MuteType.CLIENT.
 */
final class FetchListTask extends AsyncTask {
    private UserRelationActions owner;
    private net.talsato.dev.twiego.data.mute.OrmaDatabase account;

    FetchListTask(UserRelationActions owner, net.talsato.dev.twiego.data.mute.OrmaDatabase account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return owner.api.getClients(account);
    }

    @Override
    protected final void onPostExecute(Object o) {
        List<String> list = (List<String>) o;
        EventBus.getDefault().post(new ListEvent(owner, MuteType.CLIENT, list));
    }
}
