package net.talsato.dev.twiego.service.twitter;

import com.a.a.a.c_2;

import net.talsato.dev.twiego.domain.tweet.ScreenName;

import twitter4j.Trend;

/**
 * A single shared, stateless instance that wraps a twitter4j Trend's name in a ScreenName.
 */
final class TrendExtractor implements c_2 {
    private static final TrendExtractor INSTANCE = new TrendExtractor();

    @Override
    public final Object a(Object obj) {
        return new ScreenName(((Trend) obj).getName());
    }

    private TrendExtractor() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }
}
