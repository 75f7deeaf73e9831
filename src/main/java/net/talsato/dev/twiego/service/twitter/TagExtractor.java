package net.talsato.dev.twiego.service.twitter;

import com.a.a.a.c_2;

import net.talsato.dev.twiego.data.mute.MuteTextRecord;

/**
 * A single shared, stateless instance that returns the muteText of a MuteTextRecord row.
 */
final class TagExtractor implements c_2 {
    private static final TagExtractor INSTANCE = new TagExtractor();

    @Override
    public final Object a(Object obj) {
        return ((MuteTextRecord) obj).muteText;
    }

    private TagExtractor() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }
}
