/*
 * Stream predicate that captures a context and the raw search text and asks passesScreenName
 * whether each tweet survives; filterTweets places it first, so when SCREEN_NAME_EXCLUSION is on,
 * authors whose screen names contain the query are removed before the source, name and pattern
 * checks.
 */
package net.talsato.dev.twiego.domain.task;

import android.content.Context;

final class ScreenNameFilterPredicate implements com.annimon.stream.function.Predicate {
    private final TimelineFilter filter;
    private final Context context;
    private final String screenName;

    private ScreenNameFilterPredicate(TimelineFilter filter, Context context, String screenName) {
        this.filter = filter;

        this.context = context;
        this.screenName = screenName;
    }

    public static com.annimon.stream.function.Predicate create(TimelineFilter filter, Context context, String screenName) {
        return new ScreenNameFilterPredicate(filter, context, screenName);
    }

    @Override
    public final boolean test(Object arg1) {
        TimelineFilter filter = this.filter;
        Context context = this.context;
        String screenName = this.screenName;
        net.talsato.dev.twiego.domain.tweet.Tweet tweet = (net.talsato.dev.twiego.domain.tweet.Tweet) arg1;
        return filter.passesScreenName(context, screenName, tweet);
    }
}
