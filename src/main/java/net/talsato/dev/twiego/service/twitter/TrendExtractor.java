/*
 * Singleton map function that wraps the name of a twitter4j Trend in a ScreenName value;
 * TrendService uses it to turn a place's trends into a list.
 */
package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import net.talsato.dev.twiego.domain.tweet.ScreenName;

import twitter4j.Trend;

final class TrendExtractor implements Function {
    private static final TrendExtractor INSTANCE = new TrendExtractor();

    @Override
    public final Object apply(Object obj) {
        return new ScreenName(((Trend) obj).getName());
    }

    private TrendExtractor() {

    }

    public static Function getInstance() {
        return INSTANCE;
    }
}
