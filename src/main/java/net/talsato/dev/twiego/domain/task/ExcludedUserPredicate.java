/*
 * Stream predicate that drops a tweet whose author's screen name is in the excluded names, via
 * passesUser; it is the second stage of filterTweetsWithoutQuery, between the source and pattern
 * checks.
 */
package net.talsato.dev.twiego.domain.task;

final class ExcludedUserPredicate implements com.annimon.stream.function.Predicate {
    private final TimelineFilter filter;

    private ExcludedUserPredicate(TimelineFilter filter) {
        this.filter = filter;
    }

    public static com.annimon.stream.function.Predicate create(TimelineFilter filter) {
        return new ExcludedUserPredicate(filter);
    }

    @Override
    public final boolean test(Object arg1) {
        TimelineFilter filter = this.filter;
        net.talsato.dev.twiego.domain.tweet.Tweet tweet = (net.talsato.dev.twiego.domain.tweet.Tweet) arg1;
        return filter.passesUser(tweet);
    }
}
