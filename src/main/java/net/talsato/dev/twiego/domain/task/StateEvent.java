package net.talsato.dev.twiego.domain.task;

/**
 * Immutable pair of a flag and an int code, both fixed at construction.
 */
public final class StateEvent {
    private final boolean active;
    private final int code;

    public StateEvent(UserRelationActions owner, boolean active, int code) {
        this.active = active;
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final boolean isActive() {
        return active;
    }
}
