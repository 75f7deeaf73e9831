package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.domain.tweet.SearchQuery;

/**
 * Every operation works on the database the caller passes in.
 */
public interface UserListApi {
    List<SearchQuery> getUsers(OrmaDatabase db);

    boolean addUser(OrmaDatabase db, String screenName);

    boolean removeUser(OrmaDatabase db, SearchQuery user);
}
