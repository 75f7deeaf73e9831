/*
 * Adds a list reference to the account's stored lists on a worker thread, then posts that same
 * reference as a ListSavedEvent on the main thread.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.UserRef;

final class SaveListTask extends AsyncTask<Void, Void, UserRef> {
    private ListRepository owner;

    private OrmaDatabase account;

    private UserRef list;

    SaveListTask(ListRepository owner, OrmaDatabase account, UserRef list) {
        this.owner = owner;
        this.account = account;
        this.list = list;
    }

    @Override
    protected final UserRef doInBackground(Void... params) {
        this.owner.listStore.addAccount(this.account, this.list);
        // Returns the input rather than anything from addAccount, so subscribers get the reference
        // they asked to save whatever the store did.
        return this.list;
    }

    @Override
    protected final void onPostExecute(UserRef result) {
        EventBus.getDefault().post(new ListSavedEvent(this.owner, result));
    }
}
