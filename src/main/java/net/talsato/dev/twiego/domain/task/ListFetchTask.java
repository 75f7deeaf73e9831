/*
 * Loads stored SearchQuery history off the main thread for TweetActions.fetchHistory. It posts the
 * list, unchanged, as a TweetListResult on the default EventBus.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

final class ListFetchTask extends AsyncTask<Void, Void, List<SearchQuery>> {

    /**
     * actions provides the KeywordStore-backed api and is passed to TweetListResult, which does
     * not keep it.
     */
    private TweetActions actions;
    private OrmaDatabase database;

    ListFetchTask(TweetActions actions, OrmaDatabase database) {
        this.actions = actions;
        this.database = database;
    }

    @Override
    protected final List<SearchQuery> doInBackground(Void... params) {
        // Whatever getHistory returns, including null, is what TweetListResult.getTweets later
        // gives subscribers.
        return actions.api.getHistory(database);
    }

    @Override
    protected final void onPostExecute(List<SearchQuery> tweets) {
        EventBus.getDefault().post(new TweetListResult(actions, tweets));
    }
}
