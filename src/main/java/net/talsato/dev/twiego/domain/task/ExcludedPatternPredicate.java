/*
 * Stream predicate that drops a tweet whose text matches any excluded regular expression, via
 * passesPattern; it is the last stage of filterTweets, so loadExcludes must already have filled
 * the pattern list.
 */
package net.talsato.dev.twiego.domain.task;

final class ExcludedPatternPredicate implements com.annimon.stream.function.Predicate {
    private final TimelineFilter filter;

    private ExcludedPatternPredicate(TimelineFilter filter) {
        this.filter = filter;
    }

    public static com.annimon.stream.function.Predicate create(TimelineFilter filter) {
        return new ExcludedPatternPredicate(filter);
    }

    @Override
    public final boolean test(Object arg1) {
        TimelineFilter filter = this.filter;
        net.talsato.dev.twiego.domain.tweet.Tweet tweet = (net.talsato.dev.twiego.domain.tweet.Tweet) arg1;
        return filter.passesPattern(tweet);
    }
}
