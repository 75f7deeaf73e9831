package net.talsato.dev.twiego.service.twitter;

import com.a.a.a.c_2;

import net.talsato.dev.twiego.data.mute.MuteClient;

/**
 * A single shared, stateless instance that returns the muteWord of a MuteClient row.
 */
final class TermExtractor implements c_2 {
    private static final TermExtractor INSTANCE = new TermExtractor();

    @Override
    public final Object a(Object obj) {
        return ((MuteClient) obj).muteWord;
    }

    private TermExtractor() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }
}
