package net.talsato.dev.twiego.data;

import java.util.List;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.tweet.ScreenName;
import net.talsato.dev.twiego.domain.tweet.UserRef;

/**
 * Trends are fetched for the given account and the place whose WOEID is given.
 */
public interface ListQueryApi {
    List<ScreenName> getTrends(UserRef userRef, int placeId) throws TwitterException;
}
