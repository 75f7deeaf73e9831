package net.talsato.dev.twiego.domain.task;

/**
 * Shared stateless instance that maps each registered UserRef to its screen name for
 * excludedNames.
 */
final class UserIdMapper implements com.a.a.a.c_2 {
    private static final UserIdMapper INSTANCE = new UserIdMapper();

    private UserIdMapper() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object arg1) {
        net.talsato.dev.twiego.domain.tweet.UserRef _ref = (net.talsato.dev.twiego.domain.tweet.UserRef) arg1;
        return _ref.getScreenName();
    }
}
