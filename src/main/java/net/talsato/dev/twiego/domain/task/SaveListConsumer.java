/*
 * Per-item callback for LoadListsTask's stream: for each looked-up user it updates the stored
 * entry in the task owner's listStore, reaching it through the task's owner reference.
 */
package net.talsato.dev.twiego.domain.task;

import com.annimon.stream.function.Consumer;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.User2;

final class SaveListConsumer implements Consumer<User2> {
    private final LoadListsTask task;

    private final OrmaDatabase account;

    @Override
    public final void accept(User2 user) {
        this.task.owner.listStore.updateAccount(
                this.account,
                user.getId(),
                user.getScreenName()
        );
    }

    private SaveListConsumer(LoadListsTask task, OrmaDatabase account) {
        this.task = task;
        this.account = account;
    }

    /**
     * Static factory and the only way to build one, since the constructor is private; each call
     * returns a new instance.
     */
    public static Consumer<User2> of(LoadListsTask task, OrmaDatabase account) {
        return new SaveListConsumer(task, account);
    }
}
