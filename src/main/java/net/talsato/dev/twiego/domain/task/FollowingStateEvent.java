/*
 * Immutable boolean result; FollowedByStateTask posts it with the outcome of its favorite call, or
 * false if that threw.
 */
package net.talsato.dev.twiego.domain.task;

public final class FollowingStateEvent {
    private final boolean result;

    public FollowingStateEvent(TimelineFilter filter, boolean result) {
        this.result = result;
    }

    public final boolean getResult() {
        return result;
    }
}
