/*
 * Stream predicate that keeps a tweet only when TimelineFilter.passesDescription accepts it, which
 * happens when no excluded pattern is found in the tweet's text; filterTweetsWithoutQuery runs it
 * last, after the text and user predicates.
 */
package net.talsato.dev.twiego.domain.task;

final class ExcludedDescriptionPredicate implements com.annimon.stream.function.Predicate {
    private final TimelineFilter filter;

    private ExcludedDescriptionPredicate(TimelineFilter filter) {
        this.filter = filter;
    }

    public static com.annimon.stream.function.Predicate create(TimelineFilter filter) {
        return new ExcludedDescriptionPredicate(filter);
    }

    @Override
    public final boolean test(Object arg1) {
        TimelineFilter filter = this.filter;
        net.talsato.dev.twiego.domain.tweet.Tweet tweet = (net.talsato.dev.twiego.domain.tweet.Tweet) arg1;
        return filter.passesDescription(tweet);
    }
}
