/*
 * Shows tweet search results for a word taken from the fragment arguments, in a pull-to-refresh
 * list with a loading footer, backed by a TweetSearchEventHandler. The first view creation builds
 * a TimelineLoadMoreAdapter, which is given this fragment, and starts the search. Results arrive
 * through setTweets, prependTweets and appendTweets. Pull-to-refresh asks for tweets newer than
 * the top row, and footerEnabled records across view re-creation whether the footer has been
 * dropped for good. Row taps open a context menu, and both its actions and the add options item
 * are passed to the handler, which is registered only while resumed.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.ListViewRefreshableBinding;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.presentation.handler.TweetSearchEventHandler;

/**
 * ツイート検索画面
 */
public final class SearchFragment extends BaseFragment {

  /**
   * イベントのハンドラ
   */
  final TweetSearchEventHandler presenter = new TweetSearchEventHandler(this);
  /**
   * ツイートを扱うリストのアダプター
   */
  TimelineLoadMoreAdapter adapter;
  /**
   * ローディング中を知らせるビュー
   */
  private View footerView;
  /**
   * フッタービューが利用可能かを判定する値
   */
  boolean footerEnabled = true;
  /**
   * 検索する文字列
   */
  String searchWord;
  /**
   * リスト用ビュー
   */
  private ListViewRefreshableBinding listBinding;

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    listBinding = ListViewRefreshableBinding.bind(
        inflater.inflate(R.layout.list_view_refreshable, container, false));

    searchWord = getArguments().getString(FragmentArgument.SEARCH_WORD.getKey());

    // Null only on the first view creation, so returning to this fragment reuses the existing
    // results without searching again.
    if (adapter == null) {
      adapter = new TimelineLoadMoreAdapter(this, (MainActivity) getActivity());
      presenter.searchTweets(searchWord);
    }

    listBinding.listView.setAdapter(adapter);

    registerForContextMenu(listBinding.listView);
    listBinding.listView.setOnItemClickListener((AdapterView<?> parent, View v, int position,
        long id) -> getActivity().openContextMenu(v));

    // The footer is re-inflated for each new list but attached only while footerEnabled is true.
    // Once hideFooterPermanently has run, a re-created list shows no footer.
    footerView = getActivity().getLayoutInflater()
        .inflate(R.layout.list_item_progress, listBinding.listView, false);
    if (footerEnabled) {
      listBinding.listView.addFooterView(footerView, null, false);
    }

    // A pull-to-refresh gesture runs loadNewerTweets.
    listBinding.swipeRefreshLayout.setOnRefreshListener(this::loadNewerTweets);

    super.onCreateView(inflater, container, savedInstanceState);
    return listBinding.getRoot();
  }

  /**
   * 先頭のツイートを基準にツイートを読みこむ
   */
  final void loadNewerTweets() {
    // If the list is empty or the first item is null, no request is made.
    if (adapter.getCount() > 0) {
      Tweet tweet = (Tweet) adapter.getItem(0);
      if (tweet != null) {
        // The id of the top row is the newest shown, so it is the base for fetching newer results.
        presenter.searchNewerTweets(searchWord, tweet.getId());
      }
    }
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.add, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.button_add:
        // The add options item starts a user search with the same word.
        presenter.searchUsers(searchWord);
        break;
      default:
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);

    // There is no header in this list, so the list position is used directly as the adapter index.
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

    final Tweet tweet = (Tweet) adapter.getItem(info.position);
    if (tweet != null) {
      menu.setHeaderTitle(getString(R.string.menu));
      menu.add(0, TweetAction.REPLY.getItemId(), 0, getString(R.string.reply));
      menu.add(0, TweetAction.RETWEET.getItemId(), 0, getString(R.string.rt));
      menu.add(0, TweetAction.QUOTE.getItemId(), 0, getString(R.string.quote_tweet));
      menu.add(0, TweetAction.LIKE.getItemId(), 0, getString(R.string.fav));
      // A conversation id of -1 means there is no conversation, so the entry is left out.
      if (tweet.getConversationId() != -1) {
        menu.add(0, TweetAction.CONSERVATION.getItemId(), 0, getString(R.string.conversation));
      }
      menu.add(0, TweetAction.OPEN.getItemId(), 0, getString(R.string.open_app));
      menu.add(0, TweetAction.SHARE.getItemId(), 0, getString(R.string.share));
    }
  }

  /**
   * フッターを無効にする
   */
  public final void hideFooterPermanently() {
    listBinding.listView.removeFooterView(footerView);
    // Clearing the flag keeps onCreateView from adding the footer back when the view is
    // re-created.
    footerEnabled = false;
  }

  /**
   * ツイートを先頭に挿入する
   *
   * @param tweets 挿入するツイート
   */
  public final void prependTweets(@NonNull final List<Tweet> tweets) {
    // count is the last index. With 5 tweets, count is 4 and indices 4 down to 0 are inserted at
    // the top. The previous first row then lands at position 5, which setSelection(count + 1)
    // keeps in view.
    final int count = tweets.size() - 1;
    for (int i = count; i >= 0; i--) {
      adapter.prependTweet(0, tweets.get(i));
    }
    listBinding.listView.setSelection(count + 1);
    // Ends the pull-to-refresh indicator that loadNewerTweets started.
    listBinding.swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * ツイートをセットする
   *
   * @param tweets セットするツイート
   */
  public final void setTweets(@NonNull final List<Tweet> tweets) {
    adapter.replaceTweets(tweets);
    // setAdapter is called again after the data is replaced, which makes the ListView rebuild its
    // rows.
    listBinding.listView.setAdapter(adapter);
  }

  /**
   * ツイートを追加する
   *
   * @param tweets 追加するツイート
   */
  public final void appendTweets(@NonNull final List<Tweet> tweets) {
    adapter.appendTweets(tweets);
    // Appending also ends any refresh indicator still showing.
    listBinding.swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public final boolean onContextItemSelected(MenuItem item) {
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

    final Tweet tweet = (Tweet) adapter.getItem(info.position);
    if (tweet != null) {
      final long tweetId = tweet.getId();
      final String tweetText = tweet.getText();
      final String userName = tweet.getUser().getName();
      final String userScreenName = tweet.getUser().getScreenName();
      final String tweetUrl = tweet.getUrl();

      switch (TweetAction.of(item.getItemId())) {
        case REPLY:
          presenter.openReply(tweetId, userScreenName, tweetText);
          break;
        case RETWEET:
          presenter.retweetTweet(tweetId);
          break;
        case QUOTE:
          presenter.quoteTweet(tweetId, tweetUrl);
          break;
        case LIKE:
          presenter.favoriteTweet(tweetId);
          break;
        case CONSERVATION:
          presenter.openConversation(tweetId);
          break;
        case OPEN:
          presenter.openCustomTab(tweetUrl);
          break;
        case SHARE:
          presenter.shareTweet(userName, userScreenName, tweetText, tweetUrl);
          break;
        default:
          break;
      }
    }
    return super.onContextItemSelected(item);
  }

  @Override
  public final void reload() {
    setHasOptionsMenu(true);
    getActionBar().ifPresent(this::setActionBarTitle);
    ((MainActivity) getActivity()).showBackArrow();
  }

  final void setActionBarTitle(final ActionBar bar) {
    // The title is the raw search word, with no prefix.
    bar.setTitle(searchWord);
  }

  /**
   * フッターのビューを削除する
   */
  public final void removeFooter() {
    // Unlike hideFooterPermanently, this leaves footerEnabled true, so a re-created view gets the
    // footer back.
    listBinding.listView.removeFooterView(footerView);
  }

  @Override
  public final void onResume() {
    super.onResume();
    ((MainActivity) getActivity()).toggleKeyboard(false);
    // Paired with unregister in onPause, so the handler is registered only while resumed.
    presenter.register();
  }

  @Override
  public final void onPause() {
    super.onPause();
    presenter.unregister();
  }
}
