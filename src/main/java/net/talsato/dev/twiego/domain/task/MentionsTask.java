/*
 * Reads the account's searches from the launcher's client on a worker thread and posts them to
 * EventBus in a TweetListHolder, together with the launcher and a byte value of 0.
 */
package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.SearchQuery;

final class MentionsTask extends AsyncTask<Void, Void, List<SearchQuery>> {
    private TaskLauncher launcher;

    private OrmaDatabase account;

    MentionsTask(TaskLauncher launcher, OrmaDatabase account) {
        this.launcher = launcher;
        this.account = account;
    }

    @Override
    protected final List<SearchQuery> doInBackground(Void... params) {
        // No exception is caught here, so whatever getSearches returns is passed on unchanged.
        return this.launcher.client.getSearches(this.account);
    }

    @Override
    protected final void onPostExecute(List<SearchQuery> result) {
        EventBus.getDefault().post(new TweetListHolder(this.launcher, result, (byte) 0));
    }
}
