/*
 * Removes a SearchQuery through the client of a TaskLauncher in the background. It posts a
 * TweetResult whose query is either the removed one or null, so subscribers read success from
 * whether getTweet returns null.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

import org.greenrobot.eventbus.EventBus;

final class FindTweetTask extends AsyncTask<Void, Void, SearchQuery> {

    /**
     * launcher is kept only to reach its client field and to pass into TweetResult, which does not
     * store it.
     */
    private TaskLauncher launcher;
    private OrmaDatabase database;
    private SearchQuery query;

    FindTweetTask(TaskLauncher launcher, OrmaDatabase database, SearchQuery query) {
        this.launcher = launcher;
        this.database = database;
        this.query = query;
    }

    @Override
    protected final SearchQuery doInBackground(Void... params) {
        // The query comes back only when removeUser returns true. Otherwise the result holds null.
        if (launcher.client.removeSearch(database, query)) {
            // Returning the same instance that was passed in lets subscribers match the result to
            // the item they asked to remove.
            return query;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(SearchQuery tweet) {
        EventBus.getDefault().post(new TweetResult(launcher, tweet));
    }
}
