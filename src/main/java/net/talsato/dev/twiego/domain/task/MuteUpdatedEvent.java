/*
 * Holds the boolean MuteUpdateTask got from postReply, or false if that call threw.
 */
package net.talsato.dev.twiego.domain.task;

public final class MuteUpdatedEvent {
    private final boolean result;

    public MuteUpdatedEvent(RelationRepository store, boolean result) {
        this.result = result;
    }

    public final boolean getResult() {
        return result;
    }
}
