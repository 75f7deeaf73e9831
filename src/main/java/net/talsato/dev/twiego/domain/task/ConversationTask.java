/*
 * Fetches the conversation around one status on an AsyncTask worker thread and announces it on the
 * default EventBus. The background step resolves the account's user reference through
 * RelationshipLoader and asks the owner's shared twitterClient for the conversation. When the
 * MUTE_APPLY_CONVERSATION preference is set, it then runs the owner's query-less mute filter over
 * the list. onPostExecute, which AsyncTask runs on the main thread after doInBackground returns,
 * wraps the result in a ConversationEvent.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.task.account.RelationshipLoader;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.domain.tweet.UserRef;

final class ConversationTask extends AsyncTask<Void, Void, List<Tweet>> {
    /**
     * Supplies twitterClient and filterTweetsWithoutQuery; it is also passed to the event, which
     * discards it.
     */
    private TimelineFilter owner;

    private OrmaDatabase account;

    private Context context;

    private long statusId;

    ConversationTask(TimelineFilter owner, OrmaDatabase account, Context context, long statusId) {
        this.owner = owner;
        this.account = account;
        this.context = context;
        this.statusId = statusId;
    }

    @Override
    protected final List<Tweet> doInBackground(Void... params) {
        return fetchConversation();
    }

    @Override
    protected final void onPostExecute(List<Tweet> result) {
        EventBus.getDefault().post(new ConversationEvent(this.owner, result));
    }

    private List<Tweet> fetchConversation() {
        UserRef userRef = RelationshipLoader.loadRelationship(this.account, this.context);
        List<Tweet> conversation;
        try {
            conversation = this.owner.twitterClient.getConversation(userRef, this.statusId);
        } catch (TwitterException e) {
            e.printStackTrace();
            // A failed call yields null, which reaches subscribers unchanged as the event's list
            // and skips the mute filter.
            return null;
        }
        // A new PreferenceStore is read on every run, so a change to the setting applies from the
        // next fetch.
        if (new PreferenceStore(this.context, PreferenceScope.DEFAULT).getBoolean(PreferenceKey.MUTE_APPLY_CONVERSATION)) {
            conversation = this.owner.filterTweetsWithoutQuery(this.account, conversation, this.context);
        }
        return conversation;
    }
}
