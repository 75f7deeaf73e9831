/*
 * Tweet list adapter for search results that fetches the next page as the user scrolls. When the
 * last row is rendered and the parent SearchFragment's footer flag is set, it asks that fragment's
 * presenter for tweets older than the last tweet.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import lombok.val;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.domain.tweet.Tweet;

final class TimelineLoadMoreAdapter extends TweetListAdapter {

    private SearchFragment parent;

    TimelineLoadMoreAdapter(SearchFragment parent, MainActivity activity) {
        super(activity);
        this.parent = parent;
    }

    @NonNull
    @Override
    public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reaching the last row loads the next, older page.
        if (position == this.parent.adapter.getCount() - 1 && this.parent.footerEnabled) {
            // The last tweet's id serves as the paging cursor, and the null check skips the
            // request when that slot holds no tweet.
            val tweet = (Tweet) this.parent.adapter.getItem(this.parent.adapter.getCount() - 1);
            if (tweet != null) {
                this.parent.presenter.searchOlderTweets(this.parent.searchWord, tweet.getId());
            }
        }

        return super.getView(position, convertView, parent);
    }

}
