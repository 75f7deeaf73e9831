package net.talsato.dev.twiego.domain.task;

import android.os.AsyncTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.Tweet;

/**
 * Fetches mentions through the launcher's client and wraps them in a TweetListHolder. No exception
 * is caught here, and the list is passed on unchanged.
 */
final class MentionsTask extends AsyncTask<Void, Void, List<Tweet>> {
    private TaskLauncher launcher;

    private OrmaDatabase account;

    MentionsTask(TaskLauncher launcher, OrmaDatabase account) {
        this.launcher = launcher;
        this.account = account;
    }

    @Override
    protected final List<Tweet> doInBackground(Void... params) {
        return this.launcher.client.getMentions(this.account);
    }

    @Override
    protected final void onPostExecute(List<Tweet> result) {
        EventBus.getDefault().c(new TweetListHolder(this.launcher, result));
    }
}
