/*
 * Entry point for setMuted: each call starts its own MuteUpdateTask, which reaches the
 * package-visible store through this owner and reports through MuteUpdatedEvent.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.support.annotation.NonNull;

import net.talsato.dev.twiego.data.StatusPoster;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

public final class RelationRepository {
    final StatusPoster store;

    public RelationRepository() {
        this.store = new StatusPoster();
    }

    /**
     * Returns at once; the outcome arrives later on the EventBus, and repeated calls each start a
     * separate task.
     */
    public final void setMuted(@NonNull OrmaDatabase account, @NonNull Context context, @NonNull String screenName, long contextId) {
        new MuteUpdateTask(this, account, context, screenName, contextId).execute(new Void[0]);
    }
}
