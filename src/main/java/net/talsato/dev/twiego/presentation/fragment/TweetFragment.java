/*
 * Compose screen for a new tweet or a reply. onCreateView inflates the layout, reads the reply
 * flag, URL, screen name and tweet id from the arguments and pre-fills the text. The tweet menu
 * button hands the text and id to TweetPostEventHandler. The presenter is registered and the
 * keyboard shown in onResume, and both are undone in onPause.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import lombok.val;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.FragmentTweetBinding;
import net.talsato.dev.twiego.presentation.handler.TweetPostEventHandler;

public final class TweetFragment extends BaseFragment {

    private final TweetPostEventHandler presenter = new TweetPostEventHandler(this);

    private FragmentTweetBinding binding;

    /**
     * Read from the ID argument and sent with every post; getLong yields 0 when the argument is
     * absent.
     */
    private long tweetId;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentTweetBinding.bind(inflater.inflate(R.layout.fragment_tweet, container, false));

        val arguments = getArguments();

        val isReply = arguments.getBoolean(
            FragmentArgument.IS_REPLY.getKey()
        );

        val url = arguments.getString(
            FragmentArgument.URL.getKey()
        );

        val screenName = arguments.getString(
            FragmentArgument.SCREEN_NAME.getKey()
        );

        this.tweetId = arguments.getLong(FragmentArgument.ID.getKey());

        if (isReply) {
            // A reply starts as "@name " with the caret at the end, so typing continues after the
            // mention.
            this.binding.text.setText("@" + screenName + " ");
            this.binding.text.setSelection(this.binding.text.getText().length());
        } else {
            this.binding.text.setText(
                getString(
                    R.string.new_line_text,
                    url
                )
            );
            // Selecting the whole text and then collapsing the selection leaves the caret at
            // position 0, ahead of the prefilled URL text.
            this.binding.text.setSelection(0, this.binding.text.length());
            this.binding.text.setSelection(0);
        }

        this.binding.tweetText.setCounterEnabled(true);

        // The base call is made so that reload() runs; its returned view is dropped in favour of
        // the binding's root.
        super.onCreateView(inflater, container, savedInstanceState);

        return this.binding.getRoot();
    }

    @Override
    public final void reload() {
        // Because reload runs from onCreateView, the options menu flag, title and back arrow are
        // set again each time the view is rebuilt.
        setHasOptionsMenu(true);

        getActionBar().ifPresent(TweetTitleCallback.create(this));
        ((MainActivity) getActivity()).showBackArrow();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tweet, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.button_tweet:
                this.presenter.sendTweet(this.binding.text.getText().toString(), this.tweetId);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.presenter.register();

        ((MainActivity) getActivity()).toggleKeyboard(true);

        this.binding.tweetText.requestFocus();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.presenter.unregister();

        ((MainActivity) getActivity()).toggleKeyboard(false);
    }

}
