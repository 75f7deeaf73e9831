package net.talsato.dev.twiego.service.twitter;

import com.a.a.a.c_2;

import net.talsato.dev.twiego.data.mute.MuteWordRecord;

/**
 * A single shared, stateless instance that returns the muteWord of a MuteWordRecord row.
 */
final class UserExtractor implements c_2 {
    private static final UserExtractor INSTANCE = new UserExtractor();

    @Override
    public final Object a(Object obj) {
        return ((MuteWordRecord) obj).muteWord;
    }

    private UserExtractor() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }
}
