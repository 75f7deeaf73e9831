/*
 * Hosts the app's single-activity UI. onCreate applies the light or dark theme from preferences,
 * binds the layout, loads a banner ad, builds a navigation drawer with an account header and a
 * settings item, and then picks the first screen from the stored account state. Screens are
 * fragments swapped into R.id.container by showFragment and tagged with their class string, so
 * other methods can look them up by that tag. Saved accounts reach the drawer header through
 * EventBus events, which the activity receives only between onResume and onPause. The OrmaDatabase
 * is created lazily by getDatabase and shared by every account load and delete.
 */
package net.talsato.dev.twiego;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import net.talsato.dev.twiego.data.mute.OrmaDatabase;
import net.talsato.dev.twiego.databinding.ActivityMainBinding;
import net.talsato.dev.twiego.domain.task.AccountActions;
import net.talsato.dev.twiego.domain.task.ListRemovedEvent;
import net.talsato.dev.twiego.domain.task.ListRepository;
import net.talsato.dev.twiego.domain.task.ListSavedEvent;
import net.talsato.dev.twiego.domain.task.ListsLoadedEvent;
import net.talsato.dev.twiego.domain.task.StatusResult;
import net.talsato.dev.twiego.domain.tweet.User2;
import net.talsato.dev.twiego.domain.tweet.UserRef;
import net.talsato.dev.twiego.presentation.fragment.AccountRegisterFragment;
import net.talsato.dev.twiego.presentation.fragment.MainFragment;
import net.talsato.dev.twiego.presentation.fragment.MessageDialogFragment;
import net.talsato.dev.twiego.presentation.fragment.SettingsFragment;

/**
 * メインアクティビティ
 */
public class MainActivity extends AppCompatActivity
{
    // データベース
    private OrmaDatabase database;

    /**
     * Reads and removes saved accounts in the database passed to each call.
     */
    private final ListRepository accountStore        = new ListRepository();
    /**
     * Used only by twitterAccountSaved to fetch data for a newly saved account.
     */
    private final AccountActions saver               = new AccountActions();

    private AccountHeader   header;
    private Drawer     drawer;

    private ActivityMainBinding binding;
    /**
     * Maps an account id to its banner image URL. showAccount fills it, onAccountClicked uses it
     * to redraw the header background, and userLoaded uses it to refuse an account already shown.
     */
    private final LongSparseArray<String> cachedIcons = new LongSparseArray<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // プリファレンスからテーマを設定
        final PreferenceStore store = new PreferenceStore(this, PreferenceScope.DEFAULT);
        final boolean useDarkTheme = store.getBoolean(PreferenceKey.USE_DARK_THEME);
        final int theme = useDarkTheme ? R.style.AppTheme_Dark_NoActionBar : R.style.AppTheme_NoActionBar;
        // Must run before setContentView so the chosen theme styles the inflated layout.
        setTheme(theme);

        // バインディング
        binding = (ActivityMainBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_main);

        // アクションバー
        setSupportActionBar(binding.toolbar);

        // バナー広告
        final AdRequest advertisement = new AdRequest.Builder().build();
        binding.adView.loadAd(advertisement);

        // Drawer アカウント情報
        DrawerImageLoader.init(new PicassoImageLoader(this));
        // Profiles added later by showAccount go in at index 0, so this add-account entry stays
        // behind them.
        header = new AccountHeaderBuilder().withActivity(this)
                .withOnAccountHeaderListener((view, profile, current) -> onAccountClicked(profile))
                .withOnAccountHeaderItemLongClickListener((view, profile, current) -> onAccountLongClicked(profile))
                .addProfiles(new ProfileSettingDrawerItem().withName(getString(R.string.add_account)).withIdentifier(MenuId.ADD_ACCOUNT.getId()))
                .build();

        // Drawer 設定
        final PrimaryDrawerItem settings = new PrimaryDrawerItem().withIdentifier(MenuId.SETTING.getId()).withName(R.string.settings);
        // The drawer starts with no item selected (-1L). The toolbar navigation click is routed to
        // onBackPressed and reported as handled.
        drawer = new DrawerBuilder().withActivity(this).withAccountHeader(header).withSelectedItem(-1L).withToolbar(binding.toolbar).withOnDrawerNavigationListener(view -> {
            onBackPressed(); return true;
        }).addDrawerItems(new IDrawerItem[]{settings}).withOnDrawerItemClickListener((view, position, item) -> {
            return onSettingsSelected(item);
        }).withOnDrawerListener(new DrawerCloser(this)).build();

        // データベースの初期化
        getDatabase();

        // onSaveInstanceState stores false under this key, so a recreated activity takes the else
        // branch. With no saved bundle, or with the key absent, setup runs as on a first launch.
        final boolean isFirstBoot = savedInstanceState == null || savedInstanceState.getBoolean("isFirstBoot", true);
        if(isFirstBoot) {
            // 現在のアカウント
            final String accountId = new PreferenceStore(this, PreferenceScope.ACCOUNT).getString(PreferenceKey.CURRENT_SCREEN_NAME);

            // 設定変更対応
            if(!store.getBoolean(PreferenceKey.VERSION_3)) {
                // Each version flag gates a one-time default. Once the flag is true, the block is
                // skipped on later launches.
                store.putBoolean(PreferenceKey.MUTE_APPLY_SEARCH, true);
                store.putBoolean(PreferenceKey.VERSION_3, true);
            }
            if(!store.getBoolean(PreferenceKey.VERSION_3060)) {
                store.putBoolean(PreferenceKey.HISTORY, true);
                store.putBoolean(PreferenceKey.VERSION_3060, true);
            }

            // When an account id is present but VERSION_3061 is unset, every saved account id is
            // deleted and registration is shown. It has no back-stack entry, so back leaves the
            // app.
            final boolean isntUpdated = !store.getBoolean(PreferenceKey.VERSION_3061);
            if(isntUpdated && accountId != null) {
                // 保存済みアカウントを全削除する
                final OrmaDatabase database = getDatabase();
                com.annimon.stream.Stream.of(accountStore.loadSavedLists(database)).map(UserRef::getId).forEach(this::deleteAccountById);
                showFragment(new AccountRegisterFragment(), false);
            } else if(accountId != null) {
                // 保存済みアカウントの読み込みとメイン画面の表示
                accountStore.loadLists(getDatabase(), this);
                // Pushing this screen brings the back-stack count to one, so onBackPressed calls
                // finish instead of popping to an empty container.
                showFragment(new MainFragment(), true);
            } else {
                // 初期プリファレンス設定時
                final PreferenceStore defaultStore = new PreferenceStore(this, PreferenceScope.DEFAULT);
                // With no current account, defaults for a fresh install are written before
                // registration is shown.
                defaultStore.putBoolean(PreferenceKey.EXCLUDE_RT, true);
                defaultStore.putBoolean(PreferenceKey.SHOW_KEYBOARD, true);
                defaultStore.putString(PreferenceKey.TREND_LOCATION, "1");

                // アカウント登録画面の表示
                showFragment(new AccountRegisterFragment(), false);
            }
        } else {
            // 回転時
            final PreferenceStore accountPreference = new PreferenceStore(this, PreferenceScope.ACCOUNT);
            final String id = accountPreference.getString(PreferenceKey.CURRENT_SCREEN_NAME);
            // After recreation the FragmentManager restores the fragments, so only the drawer's
            // account profiles are reloaded, and only when an account is set.
            if(id != null) accountStore.loadLists(getDatabase(), this);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFirstBoot", false);
    }

    /**
     * データベース取得
     * @return データベース
     */
    public final OrmaDatabase getDatabase() {
        // Built on the first call and reused afterwards, so every caller shares one instance.
        if(database == null) {
            database = OrmaDatabase.newBuilder(this).name("TwiEgo.db").build();
        }
        return database;
    }

    /**
     * 設定が選択された時の処理
     * @param item 選択されたアイテム
     * @return 処理済み判定
     */
    final boolean onSettingsSelected(final IDrawerItem item)
    {
        boolean handled = false;
        // Only the settings item is handled; any other item returns false.
        if(item.getIdentifier() == MenuId.SETTING.getId()) {
            // 設定画面の表示
            final String settingTag = SettingsFragment.class.toString();
            final SettingsFragment fragment = (SettingsFragment)getSupportFragmentManager().findFragmentByTag(settingTag);
            // This check avoids stacking a second settings screen when one is already visible. The
            // drawer closes either way.
            if(fragment == null || !fragment.isVisible()) {
                showFragment(new SettingsFragment(), true);
            }

            drawer.closeDrawer();
            handled = true;
        }

        return handled;
    }

    /**
     * アカウントを選択した時の処理
     * @param profile 選択されたプロフィール
     * @return 処理済み判定
     */
    final boolean onAccountClicked(final IProfile profile)
    {
        boolean consumed = true;

        // The add-account entry opens registration and returns false. Every other profile switches
        // the current account and returns true.
        if(profile.getIdentifier() == MenuId.ADD_ACCOUNT.getId()) {
            // アカウントを追加
            showFragment(new AccountRegisterFragment(), true);
            consumed = false;
        } else {
            // アカウントの切り替え
            final String screenName = profile.getEmail().getText().toString().substring(1);
            // screenName comes from substring(1), which drops the '@' that showAccount prefixes to
            // the email field, so "@example" becomes "example". Storing it makes that account
            // current.
            final PreferenceStore store = new PreferenceStore(getApplicationContext(), PreferenceScope.ACCOUNT);
            store.putString(PreferenceKey.CURRENT_SCREEN_NAME, screenName);

            // The header background is redrawn from the banner URL that showAccount cached for
            // this profile.
            final ImageView userIcon = header.getHeaderBackgroundView();
            final long id = profile.getIdentifier();
            // cachedIcons is keyed by the same id that showAccount passes to the profile's withIdentifier(...).
            Picasso.with(getApplicationContext()).load(cachedIcons.get(id)).into(userIcon);
            drawer.closeDrawer();
        }

        return consumed;
    }

    final boolean onAccountLongClicked(final IProfile profile)
    {
        boolean consumed = false;

        // [+] アカウント追加アイテム又はカレントアカウントは長押し時の削除対象外とする
        final boolean isntTarget = profile.getIdentifier() != MenuId.ADD_ACCOUNT.getId()
                && profile != header.getActiveProfile();

        // isntTarget is true only for a profile that is neither the add-account entry nor the
        // active account. Only such a profile gets a confirmation dialog, and the long click is
        // then reported as consumed.
        if(isntTarget) {
            // 選択されたら削除する旨の確認ダイアログを表示する
            final String title = getString(R.string.pref_account_delete);
            final String message = getString(R.string.oauth_delete_check);
            final String ok = getString(R.string.ok);
            final String cancel = getString(R.string.cancel);
            final MessageDialogFragment dialog = MessageDialogFragment.create(title, message, ok, cancel);
            // Deletion runs only when the positive button is pressed; cancelling leaves the
            // account in place.
            dialog.setPositiveListener(view -> deleteAccount(profile));
            dialog.show(getSupportFragmentManager(), getClass().toString());
            consumed = true;
        }

        return consumed;
    }

    /**
     * アカウントの削除
     */
    final void deleteAccount(final IProfile profile)
    {
        // アカウントを削除
        final OrmaDatabase repository = getDatabase();
        // Removes the stored account by the profile identifier, which showAccount set to the
        // account id, and then drops the profile from the header.
        accountStore.removeList(repository, profile.getIdentifier());
        header.removeProfile(profile);
        drawer.closeDrawer();
    }

    /**
     * ID でアカウント情報を削除する
     * @param id アカウントID
     */
    final void deleteAccountById(final Long id) {
        // Unboxes the id, so a null id throws a NullPointerException.
        accountStore.removeList(getDatabase(), id.longValue());
    }

    /**
     * 各種フラグメントを表示する
     * 注 : 必ず R.id.container に表示する
     * @param fragment 表示するフラグメント
     * @param addBackStack バックスタックに追加するかどうかの判定
     */
    public final void showFragment(@NonNull final Fragment fragment, final boolean addBackStack)
    {
        final FragmentManager manager = getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The class-string tag is what onSettingsSelected, onBackPressed and onActivityResult pass
        // to findFragmentByTag.
        transaction.replace(R.id.container, fragment, fragment.getClass().toString());
        // Without a back-stack entry, pressing back on this fragment finishes the activity.
        if(addBackStack)
            transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so subscribed events arrive only while the activity
        // is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish()
    {
        // onBackPressed also ends here. While drawer.isDrawerOpen() is true, this calls drawer.closeDrawer() instead of
        // finishing.
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            super.finish();
        }
    }

    /**
     * キーボードの表示 or 非表示
     * @param isShow 表示判定
     */
    public final void toggleKeyboard(final boolean isShow)
    {
        final InputMethodManager manager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing needs no focused view. Hiding needs the focused view's window token, so with
        // nothing focused the keyboard is left as it is.
        if(isShow) {
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 1);
        }
        else {
            final View view = getCurrentFocus();
            if(view != null)
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * SnackBar の表示
     * @param message SnackBar に表示するメッセージ
     */
    public final void showSnackbar(final String message)
    {
        Snackbar.make(binding.coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    public final void lockDrawer() {
        // LOCKED_CLOSED keeps the drawer shut and blocks swipe-to-open until unlockDrawer is
        // called.
        drawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public final void unlockDrawer() {
        drawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public final void showBackArrow()
    {
        final ActionBar actionBar = getSupportActionBar();
        // The Optional skips the change when there is no support action bar.
        com.annimon.stream.Optional.ofNullable(actionBar).ifPresent(this::applyBackArrow);
    }

    final void applyBackArrow(final ActionBar actionBar)
    {
        // The drawer indicator is turned off before home-as-up is enabled, so the toolbar shows
        // the up arrow instead of the drawer icon. applyDrawerIcon reverses both steps in the
        // opposite order.
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public final void showDrawerIcon()
    {
        final ActionBar actionBar = getSupportActionBar();
        com.annimon.stream.Optional.ofNullable(actionBar).ifPresent(this::applyDrawerIcon);
    }

    final void applyDrawerIcon(final ActionBar actionBar)
    {
        actionBar.setDisplayHomeAsUpEnabled(false);
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
    }

    /**
     * Admob バナーを表示する
     */
    public final void showAdBanner() {
        binding.adView.setVisibility(View.VISIBLE);
    }

    /**
     * Admob バナーを非表示にする
     */
    public final void hideAdBanner() {
        // GONE also releases the banner's layout space, unlike INVISIBLE.
        binding.adView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed()
    {
        // 最初の画面以外でないならデバイスの戻るでアプリケーションは終了
        final FragmentManager manager = getSupportFragmentManager();
        final String settingTag = SettingsFragment.class.toString();
        final SettingsFragment settings = (SettingsFragment)getSupportFragmentManager().findFragmentByTag(settingTag);
        // Leaving a visible settings screen resets the drawer selection to identifier 0L before
        // navigating back.
        if(settings != null && settings.isVisible()) {
            drawer.setSelection(0L);
        }

        // Example: MainFragment alone gives a count of 1, so back calls finish. With settings
        // pushed on top the count is 2, and back pops to MainFragment. finish itself only closes
        // the drawer when it is open.
        if(manager.getBackStackEntryCount() > 1)
            manager.popBackStack();
        else
            finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final FragmentManager manager = getSupportFragmentManager();
        final String tag = AccountRegisterFragment.class.toString();
        final Fragment fragment = manager.findFragmentByTag(tag);
        // Results go only to the registration fragment, found by the tag showFragment gave it.
        // When no such fragment exists, the result is dropped.
        if(fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onUsersLoaded(final ListsLoadedEvent twAccountsLoaded)
    {
        final List<User2> savedTwits = twAccountsLoaded.getLists();
        // Clearing first keeps the cache in step with the delivered list. A null list leaves both
        // the header and the cache unchanged.
        if(savedTwits != null) {
            cachedIcons.clear();
            com.annimon.stream.Stream.of(savedTwits).forEach(this::showAccount);
        }
    }

    final void showAccount(final User2 accountInfo)
    {
        final PreferenceStore store = new PreferenceStore(this, PreferenceScope.ACCOUNT);
        final String currentScreenName = store.getString(PreferenceKey.CURRENT_SCREEN_NAME);

        final IProfile profile = new ProfileDrawerItem().withName(accountInfo.getName()).withEmail("@" + accountInfo.getScreenName()).withIcon(accountInfo.getProfileImageUrl()).withIdentifier(accountInfo.getId());
        // Inserted at index 0, so each later account appears before the earlier ones.
        header.addProfile(profile, 0);

        // The screen names are compared exactly, matching the value onAccountClicked stores
        // without its '@'.
        final boolean isCurrentAccount = accountInfo.getScreenName().equals(currentScreenName);
        if(isCurrentAccount) {
            header.setActiveProfile(accountInfo.getId());

            final ImageView userIcon = header.getHeaderBackgroundView();
            // getBannerUrl() supplies the header image, the same value cached below.
            Picasso.with(this).load(accountInfo.getBannerUrl()).into(userIcon);
        }

        // Cached for every account, current or not, so a later switch can draw that account's
        // banner.
        cachedIcons.put(accountInfo.getId(), accountInfo.getBannerUrl());
    }

    @Subscribe
    public void onTwitterAccountDeleted(final ListRemovedEvent deleted)
    {
        // Turns the removal outcome into a success or error snackbar.
        if(deleted.isRemoved())
            showSnackbar(getString(R.string.succeeded));
        else
            showSnackbar(getString(R.string.error));
    }

    @Subscribe
    public void twitterAccountSaved(final ListSavedEvent saved)
    {
        final UserRef twitterAccount = saved.getList();
        if(twitterAccount != null) {
            // Requests data for the saved account by screen name. userLoaded handles StatusResult
            // events and adds an account that is not yet shown.
            saver.fetchTweetById(this, twitterAccount, twitterAccount.getScreenName(), true);
        }
    }

    @Subscribe
    public void userLoaded(final StatusResult picture)
    {
        // Events with a false flag are ignored silently. Otherwise, a user whose id is not yet in
        // cachedIcons is added to the header. A null user, or one already cached (for example,
        // registering an account already shown), gets an error snackbar.
        if(picture.getFlag()) {
            final User2 tweet = picture.getTweet();
            if(tweet != null && cachedIcons.get(tweet.getId()) == null) {
                showAccount(tweet);
            } else {
                showSnackbar(getString(R.string.error));
            }
        }
    }
}
