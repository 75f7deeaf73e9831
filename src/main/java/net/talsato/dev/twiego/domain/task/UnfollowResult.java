/*
 * Event holding the flag from an UnfollowTask run; the AccountActions argument is not stored.
 */
package net.talsato.dev.twiego.domain.task;

public final class UnfollowResult {
    private final boolean success;

    public UnfollowResult(AccountActions accountActions, boolean success) {
        this.success = success;
    }

    public final boolean getSuccess() {
        return success;
    }
}
