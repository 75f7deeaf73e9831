package net.talsato.dev.twiego.domain.task;

/**
 * Carries no data, so subscribers learn only that a request failed.
 */
public final class FailureEvent {
    public FailureEvent(TimelineFilter filter) {
    }
}
