package net.talsato.dev.twiego.service.twitter;

import com.a.a.a.c_2;

import twitter4j.Status;

/**
 * Delegates to TwitterSearchService.toTweet, so search results share one Status-to-Tweet
 * conversion.
 */
final class TimelineStatusConverter implements c_2 {
    private final TwitterSearchService owner;

    private TimelineStatusConverter(TwitterSearchService twitterSearchService) {
        this.owner = twitterSearchService;
    }

    public static c_2 create(TwitterSearchService twitterSearchService) {
        return new TimelineStatusConverter(twitterSearchService);
    }

    @Override
    public final Object a(Object obj) {
        return this.owner.toTweet((Status) obj);
    }
}
