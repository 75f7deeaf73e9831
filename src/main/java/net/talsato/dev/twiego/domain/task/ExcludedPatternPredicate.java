package net.talsato.dev.twiego.domain.task;

/**
 * Keeps a tweet only when no entry of excludedPatterns is found in its text.
 */
final class ExcludedPatternPredicate implements com.a.a.a.d_2 {
    private final TimelineFilter filter;

    private ExcludedPatternPredicate(TimelineFilter filter) {
        this.filter = filter;
    }

    public static com.a.a.a.d_2 create(TimelineFilter filter) {
        return new ExcludedPatternPredicate(filter);
    }

    @Override
    public final boolean a(Object arg1) {
        TimelineFilter filter = this.filter;
        net.talsato.dev.twiego.domain.tweet.Tweet tweet = (net.talsato.dev.twiego.domain.tweet.Tweet) arg1;
        return filter.passesPattern(tweet);
    }
}
