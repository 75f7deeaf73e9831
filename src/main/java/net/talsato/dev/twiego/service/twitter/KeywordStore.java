/*
 * Keeps the search-word history in the Orma History table. It adds words, removes every row
 * matching a word and clears the table, and it reads the history back as SearchQuery values
 * through KeywordConverter.
 */
package net.talsato.dev.twiego.service.twitter;

import java.util.List;

import net.talsato.dev.twiego.domain.tweet.SearchQuery;
import net.talsato.dev.twiego.data.ListMembershipApi;
import net.talsato.dev.twiego.data.mute.History;
import net.talsato.dev.twiego.data.mute.OrmaDatabase;

/**
 * 保存済みキーワードの保存・取得を担当する。
 */
public final class KeywordStore implements ListMembershipApi {

    @Override
    public List<SearchQuery> getHistory(OrmaDatabase orma) {
        // descending() reverses the relation's default order before each row is converted; an
        // empty history gives an empty list.
        return (List) com.annimon.stream.Stream.of(orma.getHistoryRelation().descending())
                .map(KeywordConverter.create(this))
                .collect(com.annimon.stream.Collectors.toList());
    }

    @Override
    public boolean addHistory(OrmaDatabase orma, String searchWord) {
        History search = new History();
        search.searchWord = searchWord;

        orma.getHistoryInserter(0, true).execute(search);

        return true;
    }

    @Override
    public boolean removeHistory(OrmaDatabase orma, String searchWord) {
        orma.getHistoryDeleter().whereSearchWord(searchWord).execute();

        return true;
    }

    @Override
    public boolean clearHistory(OrmaDatabase orma) {
        // A deleter with no where clause removes every history row.
        orma.getHistoryDeleter().execute();

        return true;
    }
}
