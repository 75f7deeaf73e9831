/*
 * Refreshes the stored lists of one account on a worker thread. It reads the stored references
 * from the owner's listStore, looks them up through memberStore, writes each returned user's id
 * and screen name back via SaveListConsumer, and posts the looked-up users as a ListsLoadedEvent.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.annimon.stream.Stream;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.task.account.RelationshipLoader;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.domain.tweet.UserRef;

final class LoadListsTask extends AsyncTask<Void, Void, List<User2>> {
    /**
     * Package-visible so SaveListConsumer can reach listStore through it.
     */
    final ListRepository owner;

    private OrmaDatabase account;

    private Context context;

    LoadListsTask(ListRepository owner, OrmaDatabase account, Context context) {
        this.owner = owner;
        this.account = account;
        this.context = context;
    }

    @Override
    protected final List<User2> doInBackground(Void... params) {
        return fetchLists();
    }

    @Override
    protected final void onPostExecute(List<User2> result) {
        EventBus.getDefault().post(new ListsLoadedEvent(this.owner, result));
    }

    private List<User2> fetchLists() {
        List<UserRef> accounts = this.owner.listStore.getAccounts(this.account);
        UserRef userRef = RelationshipLoader.loadRelationship(this.account, this.context);
        List<User2> friends = null;
        // With no user reference the lookup is skipped and the event carries null.
        if (userRef != null) {
            try {
                friends = this.owner.memberStore.lookupFriends(userRef, accounts);
            } catch (TwitterException e) {
                // friends is still null here because the failed call never assigned it, so the
                // event carries null and nothing is written back.
                return friends;
            }
            // Runs on the worker thread before onPostExecute, so stored names are updated before
            // subscribers see the event.
            Stream.of(friends).forEach(SaveListConsumer.of(this, this.account));
        }
        return friends;
    }
}
