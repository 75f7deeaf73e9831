package net.talsato.dev.twiego.domain.task;

/**
 * Delegates to passesText, which checks the tweet's source against excludedSources.
 */
final class ExcludedTextPredicate implements com.a.a.a.d_2 {
    private final TimelineFilter filter;

    private ExcludedTextPredicate(TimelineFilter filter) {
        this.filter = filter;
    }

    public static com.a.a.a.d_2 create(TimelineFilter filter) {
        return new ExcludedTextPredicate(filter);
    }

    @Override
    public final boolean a(Object arg1) {
        TimelineFilter filter = this.filter;
        net.talsato.dev.twiego.domain.tweet.Tweet tweet = (net.talsato.dev.twiego.domain.tweet.Tweet) arg1;
        return filter.passesText(tweet);
    }
}
