package net.talsato.dev.twiego.domain.task;

import org.greenrobot.eventbus.EventBus;

import android.os.AsyncTask;

import java.util.List;

/**
 * Loads the user mutes through getUsers in the background and emits them as a ListEvent
 * tagged MuteType.HASHTAG.
 */
final class FetchOtherListTask extends AsyncTask {
    private UserRelationActions owner;
    private net.talsato.dev.twiego.data.mute.OrmaDatabase account;

    FetchOtherListTask(UserRelationActions owner, net.talsato.dev.twiego.data.mute.OrmaDatabase account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return owner.api.getUsers(account);
    }

    @Override
    protected final void onPostExecute(Object o) {
        List<String> list = (List<String>) o;
        EventBus.getDefault().post(new ListEvent(owner, MuteType.HASHTAG, list));
    }
}
