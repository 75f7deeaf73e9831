/*
 * Front for saved-list operations on one account. loadSavedLists reads listStore directly on the
 * caller's thread; save, load and remove each start a one-shot AsyncTask that posts
 * ListSavedEvent, ListsLoadedEvent or ListRemovedEvent on the EventBus. The listStore and
 * memberStore fields are package-visible so those tasks, and SaveListConsumer, can reach them
 * through their owner reference.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import java.util.List;

import net.talsato.dev.twiego.data.AccountApi;
import net.talsato.dev.twiego.data.FriendshipApi;
import net.talsato.dev.twiego.service.twitter.AccountStore;
import net.talsato.dev.twiego.service.twitter.TwitterRelationRepository;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.AppUtils;

public final class ListRepository {
    final AccountApi listStore;

    final FriendshipApi memberStore;

    /**
     * Each repository builds its own AccountStore and TwitterRelationRepository.
     */
    public ListRepository() {
        this.listStore = new AccountStore();
        this.memberStore = new TwitterRelationRepository();
    }

    public final void saveList(@NonNull OrmaDatabase account, @NonNull UserRef list) {
        new SaveListTask(this, account, list).execute(new Void[0]);
    }

    /**
     * Runs on the calling thread, unlike the other operations, so it returns the stored references
     * directly instead of posting an event.
     */
    public final List<UserRef> loadSavedLists(@NonNull OrmaDatabase account) {
        return this.listStore.getAccounts(account);
    }

    /**
     * When offline, no task runs and no ListsLoadedEvent is posted, so subscribers receive nothing
     * for that call.
     */
    public final void loadLists(@NonNull OrmaDatabase account, @NonNull Context context) {
        AsyncTask<Void, Void, List<User2>> task = new LoadListsTask(
                this,
                account,
                context
        );
        // the task only starts when this check on the context passes
        if (AppUtils.isNetworkConnected(context)) {
            task.execute(new Void[0]);
        }
    }

    public final void removeList(@NonNull OrmaDatabase account, long listId) {
        new RemoveListTask(this, account, listId).execute(new Void[0]);
    }
}
