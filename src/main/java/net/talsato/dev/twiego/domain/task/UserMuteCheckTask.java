/*
 * Asks the actions' api in the background whether word is contained and posts the answer on the
 * main thread as a FlagEvent, so subscribers get it after the check completes.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs api.containsUser for word in the background and wraps the answer in a FlagEvent.
 */
final class UserMuteCheckTask extends AsyncTask<Void, Void, Boolean> {
    private UserRelationActions actions;
    private OrmaDatabase database;
    private String word;

    UserMuteCheckTask(UserRelationActions actions, OrmaDatabase database, String word) {
        this.actions = actions;
        this.database = database;
        this.word = word;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        // The answer from containsUser, null included, is passed to onPostExecute as the status
        // unchanged.
        return actions.api.containsUser(database, word);
    }

    @Override
    protected final void onPostExecute(Boolean status) {
        // RequestType.WORD_CHECK tags the answer so a FlagEvent receiver can tell which request it
        // belongs to.
        EventBus.getDefault().post(new FlagEvent(actions, status, RequestType.WORD_CHECK));
    }
}
