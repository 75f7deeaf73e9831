/*
 * Stream predicate that keeps a tweet only when passesName accepts it, so the author's screen name
 * must not be in the filter's excluded names; filterTweets applies it third, after the screen-name
 * and source checks.
 */
package net.talsato.dev.twiego.domain.task;

final class ExcludedNamePredicate implements com.annimon.stream.function.Predicate {
    private final TimelineFilter filter;

    private ExcludedNamePredicate(TimelineFilter filter) {
        this.filter = filter;
    }

    public static com.annimon.stream.function.Predicate create(TimelineFilter filter) {
        return new ExcludedNamePredicate(filter);
    }

    @Override
    public final boolean test(Object arg1) {
        TimelineFilter filter = this.filter;
        net.talsato.dev.twiego.domain.tweet.Tweet tweet = (net.talsato.dev.twiego.domain.tweet.Tweet) arg1;
        return filter.passesName(tweet);
    }
}
