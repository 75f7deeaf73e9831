/*
 * Action bar consumer that TweetFragment.reload passes to Optional.ifPresent; it sets the bar's
 * title to the tweet string, resolved through the fragment it was created with.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.support.v7.app.ActionBar;

import net.talsato.dev.twiego.R;

final class TweetTitleCallback implements com.annimon.stream.function.Consumer {

    private final TweetFragment fragment;

    private TweetTitleCallback(TweetFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(TweetFragment fragment) {
        return new TweetTitleCallback(fragment);
    }

    @Override
    public final void accept(Object object) {
        ((ActionBar) object).setTitle(this.fragment.getString(R.string.tweet));
    }

}
