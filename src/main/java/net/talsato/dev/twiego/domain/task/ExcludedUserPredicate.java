package net.talsato.dev.twiego.domain.task;

/**
 * Delegates to passesUser, which checks the author's screen name against excludedNames.
 */
final class ExcludedUserPredicate implements com.a.a.a.d_2 {
    private final TimelineFilter filter;

    private ExcludedUserPredicate(TimelineFilter filter) {
        this.filter = filter;
    }

    public static com.a.a.a.d_2 create(TimelineFilter filter) {
        return new ExcludedUserPredicate(filter);
    }

    @Override
    public final boolean a(Object arg1) {
        TimelineFilter filter = this.filter;
        net.talsato.dev.twiego.domain.tweet.Tweet tweet = (net.talsato.dev.twiego.domain.tweet.Tweet) arg1;
        return filter.passesUser(tweet);
    }
}
