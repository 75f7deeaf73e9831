package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.SearchQuery;

/**
 * The search history: listed, added to, removed one search word at a time, or cleared.
 */
public interface ListMembershipApi {
    List<SearchQuery> getHistory(OrmaDatabase db);

    boolean addHistory(OrmaDatabase db, String searchWord);

    boolean clearHistory(OrmaDatabase db);

    boolean removeHistory(OrmaDatabase db, String searchWord);
}
