/*
 * Carries trends for subscribers; the package-private constructor limits creation to this package,
 * such as TrendsTask, and the list may be null.
 */
package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import java.util.List;

import net.talsato.dev.twiego.domain.tweet.ScreenName;

public final class TrendsEvent {
    private final List<ScreenName> trends;

    TrendsEvent(TrendRepository store, List<ScreenName> trends) {
        this.trends = trends;
    }

    @Nullable
    public final List<ScreenName> getTrends() {
        return trends;
    }
}
