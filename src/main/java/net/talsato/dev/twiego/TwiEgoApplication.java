/*
 * Starts app-wide services once per process. It keeps a leak watcher obtained from AppUtils, then
 * starts Fabric with a Twitter kit configured from the consumer key and secret in TwitterKeys,
 * together with Crashlytics, whose core is built with disabled(false).
 */
package net.talsato.dev.twiego;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Fabric;

/**
 * アプリケーションクラス
 */
public class TwiEgoApplication extends Application 
{
    @Override
    public void onCreate()
    {
        super.onCreate();

        // Assigned before Fabric starts, so getRefWatcher returns it from here on.
        refWatcher = AppUtils.getRefWatcher();

        final String consumerKey = TwitterKeys.KEY.getValue();
        final String consumerSecret = TwitterKeys.SECRET.getValue();
        final TwitterAuthConfig config = new TwitterAuthConfig(consumerKey, consumerSecret);
        final CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(false).build();
        final Crashlytics crashlytics = new Crashlytics.Builder().core(core).build();
        Fabric.with(this, new Twitter(config), crashlytics);
    }

    /**
     * Reaches the field through the application context, so any Context of this app works. It
     * returns whatever onCreate stored, or null before that.
     */
    public static com.squareup.leakcanary.RefWatcher getRefWatcher(final Context context)
    {
        final TwiEgoApplication application = (TwiEgoApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    private com.squareup.leakcanary.RefWatcher refWatcher;

    @Override
    protected void attachBaseContext(Context base) {
        // Only delegates to the superclass.
        super.attachBaseContext(base);
    }
}
