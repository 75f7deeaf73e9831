/*
 * Removes one saved query off the main thread for TweetActions.removeHistory. It posts a
 * TweetDeleteResult that carries the same query back to subscribers.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

import org.greenrobot.eventbus.EventBus;

final class TweetDeleteTask extends AsyncTask<Void, Void, SearchQuery> {
    private TweetActions actions;
    private OrmaDatabase database;
    /**
     * The api receives only query.toString(), so two queries with the same text cannot be told
     * apart when removing.
     */
    private SearchQuery query;

    TweetDeleteTask(TweetActions actions, OrmaDatabase database, SearchQuery query) {
        this.actions = actions;
        this.database = database;
        this.query = query;
    }

    @Override
    protected final SearchQuery doInBackground(Void... params) {
        // The result of removeHistory is ignored and query is always returned. query must be
        // non-null, or toString throws here.
        actions.api.removeHistory(database, query.toString());
        return query;
    }

    @Override
    protected final void onPostExecute(SearchQuery tweet) {
        // The event is posted whether or not the removal took effect, so it signals completion,
        // not success.
        EventBus.getDefault().post(new TweetDeleteResult(actions, tweet));
    }
}
