/*
 * Singleton stream function that casts each element to User2 and returns its screen name;
 * loadExcludes in TimelineFilter uses it to turn blocked users into entries of the excluded-name
 * list.
 */
package net.talsato.dev.twiego.domain.task;

final class BlockedIdMapper implements com.annimon.stream.function.Function {
    private static final BlockedIdMapper INSTANCE = new BlockedIdMapper();

    private BlockedIdMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object arg1) {
        net.talsato.dev.twiego.domain.tweet.User2 _user = (net.talsato.dev.twiego.domain.tweet.User2) arg1;
        return _user.getScreenName();
    }
}
