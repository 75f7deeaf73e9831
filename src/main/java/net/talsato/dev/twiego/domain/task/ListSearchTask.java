/*
 * Runs the database insert for TweetActions.addHistory on a background thread. It posts a
 * SearchResult on the main thread once the call returns.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds keyword through api.addHistory. SearchResult keeps no fields, so the receiver learns only
 * that the call finished.
 */
final class ListSearchTask extends AsyncTask<Void, Void, Boolean> {
    private TweetActions actions;
    private OrmaDatabase database;
    /**
     * keyword is passed through exactly as given; any check on empty or repeated keywords is left
     * to the api.
     */
    private String keyword;

    ListSearchTask(TweetActions actions, OrmaDatabase database, String keyword) {
        this.actions = actions;
        this.database = database;
        this.keyword = keyword;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        return actions.api.addHistory(database, keyword);
    }

    @Override
    protected final void onPostExecute(Boolean status) {
        // The event is posted whether addHistory returned true or false.
        EventBus.getDefault().post(new SearchResult(actions, status));
    }
}
