/*
 * Stream predicate for filterTweetsWithoutQuery that delegates to passesText, which tests the
 * tweet's source string against the excluded sources; it is the first stage of that chain.
 */
package net.talsato.dev.twiego.domain.task;

final class ExcludedTextPredicate implements com.annimon.stream.function.Predicate {
    private final TimelineFilter filter;

    private ExcludedTextPredicate(TimelineFilter filter) {
        this.filter = filter;
    }

    public static com.annimon.stream.function.Predicate create(TimelineFilter filter) {
        return new ExcludedTextPredicate(filter);
    }

    @Override
    public final boolean test(Object arg1) {
        TimelineFilter filter = this.filter;
        net.talsato.dev.twiego.domain.tweet.Tweet tweet = (net.talsato.dev.twiego.domain.tweet.Tweet) arg1;
        return filter.passesText(tweet);
    }
}
