/*
 * Casts each element to a twitter4j Status and passes it to the owning TwitterSearchService's
 * toTweet; executeSearch uses it to map search results into the Tweet values of a TweetPage.
 */
package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import twitter4j.Status;

final class TimelineStatusConverter implements Function {
    private final TwitterSearchService owner;

    private TimelineStatusConverter(TwitterSearchService twitterSearchService) {
        this.owner = twitterSearchService;
    }

    public static Function create(TwitterSearchService twitterSearchService) {
        return new TimelineStatusConverter(twitterSearchService);
    }

    @Override
    public final Object apply(Object obj) {
        return this.owner.toTweet((Status) obj);
    }
}
