/*
 * Echoes back the list reference SaveListTask just stored, so subscribers know which entry was
 * added.
 */
package net.talsato.dev.twiego.domain.task;

import net.talsato.dev.twiego.domain.tweet.UserRef;

public final class ListSavedEvent {
    private final UserRef list;

    public ListSavedEvent(ListRepository store, UserRef list) {
        this.list = list;
    }

    public final UserRef getList() {
        return list;
    }
}
