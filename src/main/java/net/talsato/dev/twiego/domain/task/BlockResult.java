/*
 * Event holding whether a block request succeeded; the AccountActions argument is dropped and only
 * the flag is kept.
 */
package net.talsato.dev.twiego.domain.task;

public final class BlockResult {
    private final boolean success;

    public BlockResult(AccountActions accountActions, boolean success) {
        this.success = success;
    }

    public final boolean getSuccess() {
        return success;
    }
}
