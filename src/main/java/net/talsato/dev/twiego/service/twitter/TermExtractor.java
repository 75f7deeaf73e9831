/*
 * Stateless singleton map function that returns a MuteClient row's muteWord; UserListStore uses it
 * to list muted clients as plain strings.
 */
package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import net.talsato.dev.twiego.data.mute.MuteClient;

final class TermExtractor implements Function {
    private static final TermExtractor INSTANCE = new TermExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((MuteClient) obj).muteWord;
    }

    private TermExtractor() {

    }

    public static Function getInstance() {
        return INSTANCE;
    }
}
