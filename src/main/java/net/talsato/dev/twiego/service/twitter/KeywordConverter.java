/*
 * Maps a History row to a SearchQuery built from its searchWord alone; KeywordStore uses it as the
 * map step that turns its history table into search queries.
 */
package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.data.mute.History;

final class KeywordConverter implements Function {
    private final KeywordStore owner;

    private KeywordConverter(KeywordStore keywordStore) {
        this.owner = keywordStore;
    }

    public static Function create(KeywordStore keywordStore) {
        return new KeywordConverter(keywordStore);
    }

    @Override
    public final Object apply(Object obj) {
        return new SearchQuery(((History) obj).searchWord);
    }
}
