/*
 * Fetches the trends for one place through a Twitter client built from the given account and
 * returns their names as ScreenName values.
 */
package net.talsato.dev.twiego.service.twitter;

import java.util.List;

import net.talsato.dev.twiego.domain.exception.TwitterException;
import net.talsato.dev.twiego.domain.tweet.ScreenName;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.data.ListQueryApi;

import twitter4j.Trends;
import twitter4j.Twitter;
import net.talsato.dev.twiego.AppUtils;

/**
 * トレンド一覧を取得する
 */
public final class TrendService implements ListQueryApi {
    @Override
    public List<ScreenName> getTrends(UserRef account, int id) throws TwitterException {
        final Twitter twitter = AppUtils.getTwitter(account);

        try {
            // id goes to getPlaceTrends as the place identifier; any twitter4j failure is rethrown
            // as the app's own TwitterException, without the original cause.
            final Trends trends = twitter.getPlaceTrends(id);

            return (List) com.annimon.stream.Stream.of(trends.getTrends())
                    .map(TrendExtractor.getInstance())
                    .collect(com.annimon.stream.Collectors.toList());
        } catch (twitter4j.TwitterException e) {
            throw new TwitterException();
        }
    }
}
