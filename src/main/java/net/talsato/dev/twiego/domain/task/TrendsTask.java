/*
 * Loads trends for the account on an AsyncTask worker thread and posts them as a TrendsEvent on
 * the main thread. The location id comes from the TREND_LOCATION preference and the user reference
 * from RelationshipLoader; both feed the owner's store.getTrends call.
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
import net.talsato.dev.twiego.domain.tweet.ScreenName;
import net.talsato.dev.twiego.domain.tweet.UserRef;

final class TrendsTask extends AsyncTask<Void, Void, List<ScreenName>> {
    private TrendRepository owner;

    private Context context;

    private OrmaDatabase account;

    TrendsTask(TrendRepository owner, Context context, OrmaDatabase account) {
        this.owner = owner;
        this.context = context;
        this.account = account;
    }

    @Override
    protected final List<ScreenName> doInBackground(Void... params) {
        return fetchTrends();
    }

    @Override
    protected final void onPostExecute(List<ScreenName> result) {
        EventBus.getDefault().post(new TrendsEvent(this.owner, result));
    }

    private List<ScreenName> fetchTrends() {
        String location = new PreferenceStore(
                this.context,
                PreferenceScope.DEFAULT
        ).getString(PreferenceKey.TREND_LOCATION);
        // A null or empty preference becomes id 0; a stored "12" becomes 12.
        int location_id = Integer.valueOf(location == null || location.equals("") ? "0" : location);
        UserRef userRef = RelationshipLoader.loadRelationship(this.account, this.context);
        List<ScreenName> trends = null;
        // With no user reference the request is skipped and the event carries null.
        if (userRef == null) {
            return trends;
        }
        try {
            trends = this.owner.store.getTrends(userRef, location_id);
            return trends;
        } catch (TwitterException e) {
            e.printStackTrace();
            // trends is still null here, since the assignment never completed, so a failure is
            // posted as a null list.
            return trends;
        }
    }
}
