/*
 * Event carrying an integer code and a list of strings, each code set from a MuteType constant by
 * its creator; the owner argument is not kept.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import java.util.List;

public final class ListEvent {
    private final int code;
    private final List<String> items;

    ListEvent(UserRelationActions owner, int result, List<String> items) {
        code = result;
        this.items = items;
    }

    /**
     * The list is stored exactly as given to the constructor, so a null list from the creator
     * reaches subscribers unchanged.
     */
    @Nullable
    public final List<String> getItems() {
        return items;
    }

    public final int getCode() {
        return code;
    }
}
