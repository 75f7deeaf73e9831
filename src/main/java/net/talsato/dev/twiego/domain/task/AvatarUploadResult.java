/*
 * Event holding whether the avatar save succeeded; the AvatarActions argument is not stored.
 */
package net.talsato.dev.twiego.domain.task;

public final class AvatarUploadResult {
    private final boolean success;

    AvatarUploadResult(AvatarActions actions, boolean success) {
        this.success = success;
    }

    public final boolean getSuccess() {
        return success;
    }
}
