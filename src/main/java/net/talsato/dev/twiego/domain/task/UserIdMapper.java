/*
 * Singleton stream function that casts each element to UserRef and returns its screen name;
 * loadExcludes uses it to add registered accounts' names to the excluded-name list.
 */
package net.talsato.dev.twiego.domain.task;

final class UserIdMapper implements com.annimon.stream.function.Function {
    private static final UserIdMapper INSTANCE = new UserIdMapper();

    private UserIdMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object arg1) {
        net.talsato.dev.twiego.domain.tweet.UserRef _ref = (net.talsato.dev.twiego.domain.tweet.UserRef) arg1;
        return _ref.getScreenName();
    }
}
