/*
 * Shows, in a ListView, the conversation that starts from the tweet whose id is given in the
 * fragment arguments. On the first view creation it builds the adapter, asks the presenter to load
 * the conversation and adds a progress footer. showTweets later replaces the adapter's tweets and
 * removes that footer. Tapping a row opens its context menu, and each menu item is mapped through
 * TweetAction to one presenter call on that tweet. The presenter is registered only while the
 * fragment is resumed.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.ListViewBinding;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.presentation.handler.TweetActionPresenter;

/**
 * 指定された id のTweetから会話をたどって表示するFragment.
 */
public final class TweetListFragment extends BaseFragment {

  /**
   * UIハンドラー.
   */
  private final TweetActionPresenter presenter = new TweetActionPresenter(this);

  /**
   * Viewに表示するTweetを保持するAdapter.
   */
  private TweetListAdapter adapter;

  /**
   * Data binding.
   */
  private ListViewBinding binding;

  /**
   * 読み込み中表示を行うフッター.
   */
  private View footerView;

  @Override
  public final void onResume() {
    super.onResume();
    presenter.register();
  }

  @Override
  public final void onPause() {
    super.onPause();
    presenter.unregister();
  }

  @Nullable
  @Override
  @SuppressWarnings("ConstantConditions")
  public final View onCreateView(
    final LayoutInflater inflater,
    final ViewGroup container,
    final Bundle savedInstanceState
  ) {
    binding = ListViewBinding.bind(
      inflater.inflate(
        R.layout.list_view,
        container,
        false
      )
    );

    // adapter is null only on the first view creation. When the view is recreated on the same
    // fragment instance, the already loaded tweets are reused, and neither the conversation load
    // nor the footer is repeated.
    if (adapter == null) {
      adapter = new TweetListAdapter(
        (MainActivity) getActivity()
      );

      // getLong returns 0 when the ID argument is absent.
      final long id = getArguments().getLong(
        FragmentArgument.ID.getKey()
      );

      presenter.loadConversation(id);

      footerView = inflater.inflate(R.layout.list_item_progress, binding.listView, false);
      // The footer is added before setAdapter below. The null data and false selectable flag keep
      // the loading row from responding to clicks.
      binding.listView.addFooterView(footerView, null, false);
    }

    binding.listView.setAdapter(adapter);
    registerForContextMenu(binding.listView);
    binding.listView.setOnItemClickListener(
      (parent, view, position, id) -> getActivity().openContextMenu(view)
    );
    super.onCreateView(inflater, container, savedInstanceState);
    return binding.getRoot();
  }

  @Override
  public final void onCreateContextMenu(
    final ContextMenu menu,
    final View v,
    final ContextMenu.ContextMenuInfo menuInfo
  ) {
    super.onCreateContextMenu(menu, v, menuInfo);

    final AdapterView.AdapterContextMenuInfo info =
      (AdapterView.AdapterContextMenuInfo) menuInfo;
    // No menu items are added when no tweet is found at the tapped position.
    final Tweet tweet = (Tweet) adapter.getItem(info.position);

    if (tweet != null) {
      menu.setHeaderTitle(getString(R.string.menu));
      // Item ids come from TweetAction so that onContextItemSelected can map them back with
      // TweetAction.of.
      menu.add(0, TweetAction.REPLY.getItemId(), 0, getString(R.string.reply));
      menu.add(0, TweetAction.RETWEET.getItemId(), 0, getString(R.string.rt));
      menu.add(0, TweetAction.QUOTE.getItemId(), 0, getString(R.string.quote_tweet));
      menu.add(0, TweetAction.LIKE.getItemId(), 0, getString(R.string.fav));
      menu.add(0, TweetAction.OPEN.getItemId(), 0, getString(R.string.open_app));
      menu.add(0, TweetAction.SHARE.getItemId(), 0, getString(R.string.share));
    }
  }

  @Override
  public final boolean onContextItemSelected(final MenuItem item) {
    final AdapterView.AdapterContextMenuInfo info =
      (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

    // The menu info gives the position of the row the menu was opened on, and the tweet is fetched
    // again from the adapter.
    final Tweet tweet = (Tweet) adapter.getItem(info.position);

    if (tweet != null) {
      final long id = tweet.getId();
      final String text = tweet.getText();
      final String name = tweet.getUser().getName();
      final String screenName = tweet.getUser().getScreenName();
      final String url = tweet.getUrl();

      // Every action works from the fields read above; any id without a matching case does
      // nothing.
      switch (TweetAction.of(item.getItemId())) {
        case REPLY:
          // A reply needs the author's screen name and the tweet text, not just the id.
          presenter.replyToTweet(id, screenName, text);
          break;
        case RETWEET:
          presenter.retweetTweet(id);
          break;
        case QUOTE:
          presenter.quoteTweet(id, url);
          break;
        case LIKE:
          presenter.favoriteTweet(id);
          break;
        case OPEN:
          presenter.openLink(url);
          break;
        case SHARE:
          presenter.shareTweet(name, screenName, text, url);
          break;
        default:
          break;
      }
    }
    // The parent's result is returned whether or not an action ran.
    return super.onContextItemSelected(item);
  }

  @Override
  public final void reload() {
    // Enables the options menu, sets the conversation title if an action bar exists and shows the
    // back arrow.
    setHasOptionsMenu(true);
    getActionBar().ifPresent(
      actionBar -> actionBar.setTitle(
        getString(R.string.title_conversation)
      )
    );
    ((MainActivity) getActivity()).showBackArrow();
  }

  /**
   * ツイートの一覧をViewに表示する.
   *
   * @param tweets Tweetの一覧
   */
  public final void showTweets(@NonNull final List<Tweet> tweets) {
    // After the tweets are swapped, the adapter is set again and the loading footer is removed, so
    // the progress row disappears once results arrive.
    adapter.replaceTweets(tweets);
    binding.listView.setAdapter(adapter);
    binding.listView.removeFooterView(footerView);
  }
}
