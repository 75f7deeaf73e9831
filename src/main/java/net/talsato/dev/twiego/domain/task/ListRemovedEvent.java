/*
 * Carries whether RemoveListTask's removeAccount call reported success; the repository argument is
 * not stored.
 */
package net.talsato.dev.twiego.domain.task;

public final class ListRemovedEvent {
    private final boolean removed;

    public ListRemovedEvent(ListRepository store, boolean removed) {
        this.removed = removed;
    }

    public final boolean isRemoved() {
        return removed;
    }
}
