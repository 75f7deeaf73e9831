/*
 * Entry point for search-history work. Each public method builds a new task around this instance
 * and the database. That task uses the shared api field and posts its own event: TweetListResult,
 * SearchResult, ListClearResult or TweetDeleteResult. Unlike AccountActions, no network check is
 * made.
 */
package net.talsato.dev.twiego.domain.task;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.data.ListMembershipApi;
import net.talsato.dev.twiego.service.twitter.KeywordStore;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

/**
 * 文字列関連のアクション
 *
 */
public final class TweetActions {

    /**
     * Package-private so the tasks can reach it through their actions reference; there is one
     * KeywordStore per TweetActions.
     */
    final ListMembershipApi api = new KeywordStore();

    public final void fetchHistory(final OrmaDatabase database) {
        // A new task per call is required, since an AsyncTask instance executes only once; call
        // this on the main thread.
        new ListFetchTask(this, database).execute();
    }

    public final void addHistory(final OrmaDatabase database, final String keyword) {
        new ListSearchTask(this, database, keyword).execute();
    }

    public final void clearHistory(final OrmaDatabase database) {
        new ListClearTask(this, database).execute();
    }

    public final void removeHistory(final OrmaDatabase database, final SearchQuery query) {
        new TweetDeleteTask(this, database, query).execute();
    }
}
