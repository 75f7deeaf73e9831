/*
 * Starts trend loading for an account: loadTrends builds a TrendsTask that reaches the
 * package-visible store through this owner and posts a TrendsEvent when it finishes.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import java.util.List;

import net.talsato.dev.twiego.data.ListQueryApi;
import net.talsato.dev.twiego.service.twitter.TrendService;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.ScreenName;
import net.talsato.dev.twiego.AppUtils;

public final class TrendRepository {
    final ListQueryApi store;

    public TrendRepository() {
        this.store = new TrendService();
    }

    /**
     * With no network the task is built but never executed, so no TrendsEvent arrives for that
     * call.
     */
    public final void loadTrends(@NonNull OrmaDatabase account, @NonNull Context context) {
        AsyncTask<Void, Void, List<ScreenName>> task = new TrendsTask(
                this,
                context,
                account
        );
        // the task only starts when this check on the context passes
        if (AppUtils.isNetworkConnected(context)) {
            task.execute(new Void[0]);
        }
    }
}
