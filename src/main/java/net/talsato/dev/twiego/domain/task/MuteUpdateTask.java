/*
 * Runs the owner's store.postReply call with a screen name and id for one account on a worker
 * thread, then posts its boolean outcome as a MuteUpdatedEvent on the main thread.
 * RelationRepository.setMuted starts it, and the user reference comes from RelationshipLoader at
 * run time.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.task.account.RelationshipLoader;
import net.talsato.dev.twiego.domain.tweet.UserRef;

final class MuteUpdateTask extends AsyncTask<Void, Void, Boolean> {
    private RelationRepository owner;

    private OrmaDatabase account;

    private Context context;

    private String screenName;

    /**
     * Filled from setMuted's contextId argument and passed as postReply's last argument.
     */
    private long userId;

    MuteUpdateTask(RelationRepository owner, OrmaDatabase account, Context context, String screenName, long userId) {
        this.owner = owner;
        this.account = account;
        this.context = context;
        this.screenName = screenName;
        this.userId = userId;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        return updateMute();
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        EventBus.getDefault().post(new MuteUpdatedEvent(this.owner, result));
    }

    private Boolean updateMute() {
        // Resolved on the worker thread, so the lookup does not run on the caller's thread.
        UserRef userRef = RelationshipLoader.loadRelationship(this.account, this.context);
        Boolean result;
        try {
            result = this.owner.store.postReply(
                    userRef,
                    this.screenName,
                    this.userId
            );
        } catch (TwitterException e) {
            e.printStackTrace();
            // A TwitterException is printed and turned into false, so subscribers see one outcome
            // for both failure and a false reply.
            result = false;
        }
        return result;
    }
}
