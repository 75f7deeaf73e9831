package net.talsato.dev.twiego.domain.task;

import android.support.annotation.Nullable;

import java.util.List;

import net.talsato.dev.twiego.domain.tweet.Tweet;

/**
 * OlderSearchTask never builds this with null. Its failures arrive as FailureEvent instead.
 */
public final class SearchResultsEvent {
    private final List<Tweet> results;

    public SearchResultsEvent(TimelineFilter filter, List<Tweet> results) {
        this.results = results;
    }

    @Nullable
    public final List<Tweet> getResults() {
        return results;
    }
}
