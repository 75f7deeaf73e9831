/*
 * Wraps TwitterSearchService.toTweet as a Stream map function that casts each element to a
 * twitter4j Status; getUserTimeline uses it to turn timeline statuses into Tweet values.
 */
package net.talsato.dev.twiego.service.twitter;

import com.annimon.stream.function.Function;

import twitter4j.Status;

final class SearchStatusConverter implements Function {
    private final TwitterSearchService owner;

    private SearchStatusConverter(TwitterSearchService twitterSearchService) {
        this.owner = twitterSearchService;
    }

    public static Function create(TwitterSearchService twitterSearchService) {
        return new SearchStatusConverter(twitterSearchService);
    }

    @Override
    public final Object apply(Object obj) {
        return this.owner.toTweet((Status) obj);
    }
}
