package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.SearchQuery;

/**
 * The saved searches. Every operation works on the database the caller passes in.
 */
public interface UserListApi {
    List<SearchQuery> getSearches(OrmaDatabase db);

    boolean addSearch(OrmaDatabase db, String query);

    boolean removeSearch(OrmaDatabase db, SearchQuery query);
}
