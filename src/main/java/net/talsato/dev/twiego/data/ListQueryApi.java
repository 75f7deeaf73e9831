package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.tweet.ScreenName;
import net.talsato.dev.twiego.domain.tweet.UserRef;

/**
 * Lists are fetched one page at a time for the given account.
 */
public interface ListQueryApi {
    List<ScreenName> getLists(UserRef userRef, int page) throws TwitterException;
}
