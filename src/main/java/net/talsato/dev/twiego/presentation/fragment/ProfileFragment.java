/*
 * Shows one user's profile as a non-selectable header above that user's tweets, driven by a
 * ProfileEventHandler that is built with this fragment. On the first view creation it reads the
 * screen name from the arguments, builds the header binding and adapter, and asks the handler to
 * load both the user and the tweets. The public methods such as showProfile, showTweets and the
 * setX label methods take the loaded results. The adapter and header binding outlive view
 * re-creation, so later passes only reattach them to a fresh list. Row taps and header buttons are
 * passed to the handler, which is registered only between onResume and onPause.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.FragmentProfileBinding;
import net.talsato.dev.twiego.databinding.ListViewBinding;
import net.talsato.dev.twiego.domain.tweet.Relationship2;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.presentation.fragment.util.LinkTextHelper;
import net.talsato.dev.twiego.presentation.handler.ProfileEventHandler;

/**
 * プロフィール画面
 */
public final class ProfileFragment extends BaseFragment {

  /**
   * Created once per fragment instance, so it survives view re-creation along with the adapter and
   * header binding.
   */
  private final ProfileEventHandler presenter = new ProfileEventHandler(this);
  private TweetListAdapter adapter;
  private FragmentProfileBinding headerBinding;
  private String screenName;
  private ListViewBinding listBinding;

  @Nullable
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A new list view is inflated on every call, so the header and adapter must be attached to it
    // again below.
    listBinding = ListViewBinding.bind(inflater.inflate(R.layout.list_view, container, false));

    screenName = getArguments().getString(FragmentArgument.SCREEN_NAME.getKey());

    // The adapter is null only on the first view creation of this instance. On later passes the
    // existing header and loaded data are reused and nothing is reloaded.
    if (adapter == null) {
      // Inflated with the list as parent so the ListView layout params apply, but not attached,
      // since addHeaderView attaches it.
      headerBinding = FragmentProfileBinding.bind(
          inflater.inflate(R.layout.fragment_profile, listBinding.listView, false));
      adapter = new TweetListAdapter((MainActivity) getActivity());
      presenter.loadUser(screenName);
      presenter.loadTweets(screenName);
    }

    // Added before setAdapter, which older ListView versions require. The false flag makes the
    // header unselectable, so it is not treated as a tweet row.
    listBinding.listView.addHeaderView(headerBinding.getRoot(), null, false);
    listBinding.listView.setAdapter(adapter);

    registerForContextMenu(listBinding.listView);
    // A plain tap opens the same context menu as a long press on that row.
    listBinding.listView.setOnItemClickListener((AdapterView<?> parent, View view, int position,
        long id) -> getActivity().openContextMenu(view));

    super.onCreateView(inflater, container, savedInstanceState);
    return listBinding.getRoot();
  }

  @Override
  public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);

    // The header occupies list position 0, so tweet rows start at 1. For example, position 3 is
    // adapter item 2.
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
    // 先頭はプロフィールのヘッダー
    if (info.position != 0) {
      final Tweet tweet = (Tweet) adapter.getItem(info.position - 1);
      if (tweet != null) {
        menu.setHeaderTitle(getString(R.string.menu));
        menu.add(0, TweetAction.REPLY.getItemId(), 0, getString(R.string.reply));
        menu.add(0, TweetAction.RETWEET.getItemId(), 0, getString(R.string.rt));
        menu.add(0, TweetAction.QUOTE.getItemId(), 0, getString(R.string.quote_tweet));
        menu.add(0, TweetAction.LIKE.getItemId(), 0, getString(R.string.fav));
        // A conversation id of -1 means there is no conversation, so the entry is left out.
        if (tweet.getConversationId() != -1L) {
          menu.add(0, TweetAction.CONSERVATION.getItemId(), 0, getString(R.string.conversation));
        }
        menu.add(0, TweetAction.OPEN.getItemId(), 0, getString(R.string.open_app));
        menu.add(0, TweetAction.SHARE.getItemId(), 0, getString(R.string.share));
      }
    }
  }

  @Override
  public final boolean onContextItemSelected(MenuItem item) {
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

    // Menu items exist only for tweet rows, so position here is at least 1 and maps to adapter
    // index position - 1.
    final Tweet tweet = (Tweet) adapter.getItem(info.position - 1);
    if (tweet != null) {
      final long tweetId = tweet.getId();
      final String tweetText = tweet.getText();
      final String userName = tweet.getUser().getName();
      final String userScreenName = tweet.getUser().getScreenName();
      final String tweetUrl = tweet.getUrl();

      // TweetAction.of maps the menu item id back to the action. Any id it does not cover falls
      // into default and is ignored.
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
    // The title is the screen name with an @ prefix, for example "@example".
    bar.setTitle("@" + screenName);
  }

  public final void showTweets(@NonNull final List<Tweet> tweets) {
    adapter.replaceTweets(tweets);
  }

  /**
   * The mute button's label doubles as the mute state, which onMuteClick reads back.
   */
  public final void setMuted(final boolean isMute) {
    if (isMute) {
      headerBinding.buttonMute.setText(getString(R.string.muted));
    } else {
      headerBinding.buttonMute.setText(getString(R.string.mute));
    }
  }

  public final void setFollowing(final boolean isFollowing) {
    if (isFollowing) {
      headerBinding.buttonFollow.setText(getString(R.string.following));
    } else {
      headerBinding.buttonFollow.setText(getString(R.string.follow));
    }
  }

  public final void setBlocked(final boolean isBlocked) {
    if (isBlocked) {
      headerBinding.buttonBlock.setText(getString(R.string.blocked));
    } else {
      headerBinding.buttonBlock.setText(getString(R.string.block));
    }
  }

  public final void showProfile(@NonNull final User2 user) {
    final Relationship2 relationship = user.getRelationship();

    // Reads the current account's screen name from account-scoped preferences, to tell whether
    // this profile is the user's own.
    final String myScreenName = new PreferenceStore((MainActivity) getActivity(),
        PreferenceScope.ACCOUNT).getString(PreferenceKey.CURRENT_SCREEN_NAME);

    // On the user's own profile, follow and block show "you" and are disabled. The mute button is
    // not touched here.
    if (myScreenName.equals(user.getScreenName())) {
      headerBinding.buttonFollow.setText(R.string.you);
      headerBinding.buttonFollow.setEnabled(false);
      headerBinding.buttonBlock.setText(R.string.you);
      headerBinding.buttonBlock.setEnabled(false);
    } else {
      // Both buttons are re-enabled explicitly because the same header binding may earlier have
      // shown the user's own profile.
      headerBinding.buttonFollow.setEnabled(true);
      if (relationship.getFollowing()) {
        headerBinding.buttonFollow.setText(getString(R.string.following));
      } else {
        headerBinding.buttonFollow.setText(getString(R.string.follow));
      }
      headerBinding.buttonBlock.setEnabled(true);
      if (relationship.getBlocked()) {
        headerBinding.buttonBlock.setText(getString(R.string.blocked));
      } else {
        headerBinding.buttonBlock.setText(getString(R.string.block));
      }
    }

    // The follows-you text is set only when this user follows the current account.
    if (relationship.getFollowedBy()) {
      headerBinding.youFollow.setText(getString(R.string.follows_you));
    }

    headerBinding.profileName.setText(user.getName());
    headerBinding.profileScreenName.setText(
        ((MainActivity) getActivity()).getString(R.string.screen_name, user.getScreenName()));
    Picasso.with((MainActivity) getActivity()).load(user.getProfileImageUrl())
        .into(headerBinding.imageIcon);
    // The listeners capture this user object, so each showProfile call replaces them with ones
    // bound to the newest data.
    headerBinding.imageIcon.setOnClickListener((view) -> onAvatarClick(user));

    Picasso.with(
        (MainActivity) getActivity()).load(user.getBannerUrl())
        .fit().centerCrop().into(headerBinding.header);
    headerBinding.userProfile.setText(user.getDescription());
    // Applied after the description text is set, so links are detected in that text.
    LinkTextHelper.linkify((MainActivity) getActivity(), headerBinding.userProfile);

    // The count is joined with the label, for example 120 friends gives "120 " followed by the
    // follow string.
    headerBinding.countFollow.setText(
        String.valueOf(user.getFriendsCount()) + " " + ((MainActivity) getActivity()).getString(
            R.string.follow));
    headerBinding.countFollower.setText(
        String.valueOf(user.getFollowersCount()) + " " + ((MainActivity) getActivity()).getString(
            R.string.follower));

    // The lock and verified marks are only ever made visible here, so their hidden state comes
    // from the layout.
    if (user.getProtectedAccount()) {
      headerBinding.lock.setVisibility(View.VISIBLE);
    }
    if (user.getVerified()) {
      headerBinding.verify.setVisibility(View.VISIBLE);
    }
    headerBinding.userLocate.setText(user.getLocation());

    headerBinding.userUrl.setText(user.getWebsite());

    headerBinding.buttonFollow.setOnClickListener((view) -> onFollowClick(user));
    headerBinding.buttonBlock.setOnClickListener((view) -> onBlockClick(user));
    headerBinding.buttonMute.setOnClickListener((view) -> onMuteClick(user));
    headerBinding.userSearch.setOnClickListener((view) -> onFollowersClick(user));
    headerBinding.userOpen.setOnClickListener((view) -> onFollowingClick(user));

    headerBinding.userTweetCount.setText(user.getStatusesCount() + " " + ((MainActivity) getActivity()).getString(R.string.tweets));
  }

  final void onAvatarClick(@NonNull final User2 user) {
    presenter.openImage(user);
  }

  final void onFollowClick(@NonNull final User2 user) {
    presenter.toggleFollow(user);
  }

  final void onBlockClick(@NonNull final User2 user) {
    presenter.toggleBlock(user);
  }

  final void onMuteClick(@NonNull final User2 user) {
    // Mute state is derived by comparing the button label with the muted string, so it stays in
    // step with setMuted.
    final boolean isMuted =
        headerBinding.buttonMute.getText().toString().equals(getString(R.string.muted));
    presenter.toggleMute(user, isMuted);
  }

  /**
   * The userSearch button leads here and starts a mention search for the user.
   */
  final void onFollowersClick(@NonNull final User2 user) {
    presenter.searchMentions(user);
  }

  /**
   * The userOpen button leads here and opens the user's URL.
   */
  final void onFollowingClick(@NonNull final User2 user) {
    presenter.openUrl(user);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Paired with unregister in onPause, so the handler is registered only while the fragment is
    // resumed.
    presenter.register();
  }

  @Override
  public final void onPause() {
    super.onPause();
    presenter.unregister();
  }
}
