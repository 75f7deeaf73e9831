/*
 * Started by TweetActions.clearHistory. It runs a single database call off the main thread and
 * reports the result back on the main thread through the default EventBus.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks api.clearHistory to clear the database's search history and wraps the answer in a
 * ListClearResult.
 */
final class ListClearTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * actions supplies the shared api and is handed on to ListClearResult, which drops it.
     */
    private TweetActions actions;
    private OrmaDatabase database;

    ListClearTask(TweetActions actions, OrmaDatabase database) {
        this.actions = actions;
        this.database = database;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        // Whatever boolean clearHistory returns becomes the event's success flag unchanged.
        return actions.api.clearHistory(database);
    }

    @Override
    protected final void onPostExecute(Boolean status) {
        EventBus.getDefault().post(new ListClearResult(actions, status));
    }
}
