/*
 * Event holding the flag from a MuteTask run; the AccountActions argument is not stored.
 */
package net.talsato.dev.twiego.domain.task;

public final class MuteResult {
    private final boolean success;

    public MuteResult(AccountActions accountActions, boolean success) {
        this.success = success;
    }

    public final boolean getSuccess() {
        return success;
    }
}
