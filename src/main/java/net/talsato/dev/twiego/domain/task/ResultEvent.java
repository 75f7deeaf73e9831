/*
 * Immutable event pairing an active flag with an integer code; the removal tasks pass a MuteType
 * constant as the code, and the owner argument is dropped.
 */
package net.talsato.dev.twiego.domain.task;

public final class ResultEvent {
    private final boolean active;
    private final int code;

    public ResultEvent(UserRelationActions owner, boolean active, int result) {
        this.active = active;
        code = result;
    }

    public final boolean isActive() {
        return active;
    }

    public final int getCode() {
        return code;
    }
}
