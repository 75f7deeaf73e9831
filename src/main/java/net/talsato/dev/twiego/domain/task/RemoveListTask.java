/*
 * Deletes one stored list entry by id through the owner's listStore on a worker thread, then posts
 * the returned Boolean as a ListRemovedEvent on the main thread.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

final class RemoveListTask extends AsyncTask<Void, Void, Boolean> {
    private ListRepository owner;

    private OrmaDatabase account;

    private long listId;

    RemoveListTask(ListRepository owner, OrmaDatabase account, long listId) {
        this.owner = owner;
        this.account = account;
        this.listId = listId;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        // No exception handling or network check wraps this call; its result goes to the event
        // unchanged.
        return this.owner.listStore.removeAccount(this.account, this.listId);
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        EventBus.getDefault().post(new ListRemovedEvent(this.owner, result));
    }
}
