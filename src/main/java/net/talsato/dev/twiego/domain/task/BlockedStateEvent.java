/*
 * Immutable EventBus payload holding one boolean outcome; the filter argument is accepted but not
 * kept.
 */
package net.talsato.dev.twiego.domain.task;

public final class BlockedStateEvent {
    private final boolean result;

    public BlockedStateEvent(TimelineFilter filter, boolean result) {
        this.result = result;
    }

    public final boolean getResult() {
        return result;
    }
}
