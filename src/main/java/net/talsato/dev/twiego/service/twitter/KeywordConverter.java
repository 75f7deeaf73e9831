package net.talsato.dev.twiego.service.twitter;

import com.a.a.a.c_2;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.data.mute.History;

/**
 * Builds a SearchQuery from the History row's searchWord alone. The owner field is never read in
 * this class.
 */
final class KeywordConverter implements c_2 {
    private final KeywordStore owner;

    private KeywordConverter(KeywordStore keywordStore) {
        this.owner = keywordStore;
    }

    public static c_2 create(KeywordStore keywordStore) {
        return new KeywordConverter(keywordStore);
    }

    @Override
    public final Object a(Object obj) {
        return new SearchQuery(((History) obj).searchWord);
    }
}
