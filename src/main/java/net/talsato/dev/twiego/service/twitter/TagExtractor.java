/*
 * Stateless singleton map function that returns the muteText string of a MuteTextRecord;
 * UserListStore uses it to list muted texts.
 */
package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import net.talsato.dev.twiego.data.mute.MuteTextRecord;

final class TagExtractor implements Function {
    private static final TagExtractor INSTANCE = new TagExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((MuteTextRecord) obj).muteText;
    }

    private TagExtractor() {

    }

    public static Function getInstance() {
        return INSTANCE;
    }
}
