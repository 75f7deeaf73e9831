/*
 * Starts background tasks, creating a new task on every call because an AsyncTask instance can
 * execute only once, and passing itself as the owner; unlike TimelineFilter's launchers it runs no
 * network check first.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.NonNull;

public final class TaskLauncher {
    /**
     * Assigned once in the constructor and kept for the launcher's lifetime.
     */
    final net.talsato.dev.twiego.data.UserListApi client;

    public TaskLauncher() {
        client = new net.talsato.dev.twiego.service.twitter.SavedSearchStore();
    }

    public final void loadMentions(@NonNull net.talsato.dev.twiego.data.mute.OrmaDatabase account) {
        new MentionsTask(this, account).execute();
    }

    public final void login(@NonNull net.talsato.dev.twiego.data.mute.OrmaDatabase account, @NonNull String token) {
        new LoginTask(this, account, token).execute();
    }

    public final void findTweet(@NonNull net.talsato.dev.twiego.data.mute.OrmaDatabase account, @NonNull net.talsato.dev.twiego.domain.tweet.SearchQuery searchText) {
        new FindTweetTask(this, account, searchText).execute();
    }
}
