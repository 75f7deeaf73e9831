/*
 * Delivers LoadListsTask's User2 results; the list is null when no user reference was found or the
 * lookup threw.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import java.util.List;

import net.talsato.dev.twiego.domain.tweet.User2;

public final class ListsLoadedEvent {
    private final List<User2> lists;

    public ListsLoadedEvent(ListRepository store, List<User2> lists) {
        this.lists = lists;
    }

    @Nullable
    public final List<User2> getLists() {
        return lists;
    }
}
