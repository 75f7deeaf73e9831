/*
 * Stateless singleton map function that returns a MuteWordRecord's muteWord; UserListStore uses it
 * to list muted screen names as strings.
 */
package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import net.talsato.dev.twiego.data.mute.MuteWordRecord;

final class UserExtractor implements Function {
    private static final UserExtractor INSTANCE = new UserExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((MuteWordRecord) obj).muteWord;
    }

    private UserExtractor() {

    }

    public static Function getInstance() {
        return INSTANCE;
    }
}
