/*
 * Starts background tasks for word and name lists kept in the database. Each public method builds
 * a new task around this instance, the database and, where one is taken, the word or name, and
 * executes it at once. The tasks reach the shared api through this instance. No network check is
 * made.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.NonNull;

import net.talsato.dev.twiego.data.WordFilterApi;
import net.talsato.dev.twiego.service.twitter.UserListStore;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

public final class UserRelationActions {

    /**
     * Package-private and created once per instance, so every task started from the same
     * UserRelationActions uses one UserListStore.
     */
    final WordFilterApi api = new UserListStore();

    public final void containsWord(@NonNull final OrmaDatabase database,
        @NonNull final String word) {
        // A new task is built on every call because an AsyncTask instance can execute only once;
        // execute must be called from the main thread.
        new UserMuteCheckTask(this, database, word).execute();
    }

    public final void mute(@NonNull final OrmaDatabase database,
        @NonNull final String word) {
        new AddClientMuteTask(this, database, word).execute();
    }

    public final void block(@NonNull final OrmaDatabase database,
        @NonNull final String word) {
        new AddUserMuteTask(this, database, word).execute();
    }

    public final void report(@NonNull final OrmaDatabase database,
        @NonNull final String word) {
        new ReportTask(this, database, word).execute();
    }

    public final void unmute(@NonNull final OrmaDatabase database,
        @NonNull final String word) {
        new UnmuteTask(this, database, word).execute();
    }

    public final void checkExistence(@NonNull final OrmaDatabase database,
        @NonNull final String name) {
        // name is passed to the task as given; nothing here checks it for empty text.
        new UserExistenceTask(this, database, name).execute();
    }

    public final void checkRelation(@NonNull final OrmaDatabase database,
        @NonNull final String name) {
        new UserRelationTask(this, database, name).execute();
    }

    public final void fetchWords(@NonNull final OrmaDatabase database) {
        new FetchListTask(this, database).execute();
    }

    public final void fetchHashtags(@NonNull final OrmaDatabase database) {
        new FetchOtherListTask(this, database).execute();
    }

    public final void fetchNames(@NonNull final OrmaDatabase database) {
        // The names arrive as a ListEvent tagged RequestType.NAME_LIST, holding getTexts' list
        // unchanged.
        new ListTask(this, database).execute();
    }
}
