/*
 * Click listener bound to one tweet; TweetListAdapter sets it on the avatar so that a click opens
 * that tweet author's profile through openUserProfile.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.view.View;

import net.talsato.dev.twiego.domain.tweet.Tweet;

final class TweetClickListener implements View.OnClickListener {

    private final Tweet tweet;

    private final TweetListAdapter adapter;

    private TweetClickListener(TweetListAdapter adapter, Tweet tweet) {
        this.adapter = adapter;
        this.tweet = tweet;
    }

    public static View.OnClickListener create(TweetListAdapter adapter, Tweet tweet) {
        return new TweetClickListener(adapter, tweet);
    }

    @Override
    public final void onClick(View v) {
        this.adapter.openUserProfile(this.tweet);
    }

}
