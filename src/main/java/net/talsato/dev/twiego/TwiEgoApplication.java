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

        // Assigned before Fabric starts, so getDatabase returns it from here on.
        database = com.github.gfx.android.orma.c.a.m.h();

        final String consumerKey = TwitterKeys.KEY.getValue();
        final String consumerSecret = TwitterKeys.SECRET.getValue();
        final TwitterAuthConfig config = new TwitterAuthConfig(consumerKey, consumerSecret);
        // disabled(false) keeps crash reporting active.
        final CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(false).build();
        final Crashlytics crashlytics = new Crashlytics.Builder().core(core).build();
        Fabric.with(this, new Twitter(config), crashlytics);
    }

    public static com.squareup.leakcanary.RefWatcher getDatabase(final Context context)
    {
        // The context's application context must be TwiEgoApplication, or the cast throws
        // ClassCastException.
        final TwiEgoApplication application = (TwiEgoApplication) context.getApplicationContext();
        return application.database;
    }

    private com.squareup.leakcanary.RefWatcher database;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
