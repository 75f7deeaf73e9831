package net.talsato.dev.twiego.service.twitter;

import com.a.a.a.c_2;

import twitter4j.Status;

/**
 * Used for user timelines. It delegates to toTweet, so its output matches the search path.
 */
final class SearchStatusConverter implements c_2 {
    private final TwitterSearchService owner;

    private SearchStatusConverter(TwitterSearchService twitterSearchService) {
        this.owner = twitterSearchService;
    }

    public static c_2 create(TwitterSearchService twitterSearchService) {
        return new SearchStatusConverter(twitterSearchService);
    }

    @Override
    public final Object a(Object obj) {
        return this.owner.toTweet((Status) obj);
    }
}
