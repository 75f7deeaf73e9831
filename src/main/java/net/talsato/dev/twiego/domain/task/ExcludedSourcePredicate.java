/*
 * Stream predicate that keeps a tweet only if its source string is absent from the filter's
 * excluded sources, via passesSource; filterTweets runs it directly after the query-based
 * screen-name check.
 */
package net.talsato.dev.twiego.domain.task;

final class ExcludedSourcePredicate implements com.annimon.stream.function.Predicate {
    private final TimelineFilter filter;

    private ExcludedSourcePredicate(TimelineFilter filter) {
        this.filter = filter;
    }

    public static com.annimon.stream.function.Predicate create(TimelineFilter filter) {
        return new ExcludedSourcePredicate(filter);
    }

    @Override
    public final boolean test(Object arg1) {
        TimelineFilter filter = this.filter;
        net.talsato.dev.twiego.domain.tweet.Tweet tweet = (net.talsato.dev.twiego.domain.tweet.Tweet) arg1;
        return filter.passesSource(tweet);
    }
}
