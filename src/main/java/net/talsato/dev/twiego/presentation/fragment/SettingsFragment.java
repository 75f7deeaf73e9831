/*
 * Builds the general settings screen from an XML preference resource and attaches click handlers.
 * Two rows open sub-screens through MainActivity, one opens the store link in a custom tab, and
 * one asks for confirmation before clearing history. The version row's title is also set. The
 * outcome of clearing arrives later as a ListClearResult event on the default EventBus. The
 * fragment is subscribed only between onResume and onPause, so a result posted while it is paused
 * does not reach it.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.domain.task.ListClearResult;
import net.talsato.dev.twiego.domain.task.TweetActions;

/**
 * Preference を表示するFragment.
 */
public class SettingsFragment extends PreferenceBaseFragment {

  /**
   * 履歴の削除に使うタスク.
   */
  private final TweetActions histories = new TweetActions();

  @Override
  public void onCreatePreferences(final Bundle bundle, final String s) {
    addPreferencesFromResource(R.xml.general_settings_prefs);
  }

  @Override
  public View onCreateView(
    final LayoutInflater inflater,
    final ViewGroup container,
    final Bundle savedInstanceState
  ) {
    // Relies on the preferences added in onCreatePreferences already existing; a key missing from
    // the XML would make findPreference return null and the next call throw.
    final Preference pref = findPreference(getString(R.string.mute_settings));
    // Returning true from the handler marks the click as consumed.
    pref.setOnPreferenceClickListener(preference -> openMuteSettings());

    final Preference storeUrl = findPreference(getString(R.string.rate_this_app));
    storeUrl.setOnPreferenceClickListener(preference -> {
      // The market: scheme link is handed to a custom tab to open the app's store page.
      final String link = "market://details?id=net.talsato.dev.twiego";
      new CustomTabsIntent.Builder()
        .build()
        .launchUrl(getActivity(), Uri.parse(link));
      return true;
    });

    final Preference licenses = findPreference(getString(R.string.open_source_license));
    licenses.setOnPreferenceClickListener(preference -> openOpenSourceLicense());

    final Preference deleteAllHistories = findPreference(getString(R.string.delete_all_histories));
    deleteAllHistories.setOnPreferenceClickListener(preference -> {
      final MessageDialogFragment dialog = MessageDialogFragment.create(
        getString(R.string.delete_all_histories),
        getString(R.string.delete_all_histories_description),
        getString(R.string.ok),
        getString(R.string.cancel)
      );
      // History is deleted only when the positive button is pressed; cancel just closes the
      // dialog.
      dialog.setPositiveListener(view -> deleteAllHistories());
      // The class name string serves as the dialog's fragment tag.
      dialog.show(getFragmentManager(), getClass().toString());
      return true;
    });

    final Preference versionName = findPreference(getString(R.string.app_version));
    // The same app_version string is used both as the preference key above and as the displayed
    // version text.
    versionName.setTitle("Version " + getString(R.string.app_version));

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public final void reload() {
    super.getMainActivity().showBackArrow();
    // The title is set only when an action bar exists.
    super.getActionBar().ifPresent(actionBar -> {
      actionBar.setTitle(getString(R.string.settings));
    });

    super.getMainActivity().showBackArrow();
  }

  /**
   * ミュート設定画面を開く.
   *
   * @return 常に true を返す.
   */
  final boolean openMuteSettings() {
    // Returns true so that the preference click counts as handled.
    super.getMainActivity().showFragment(new MuteSettingsFragment(), true);
    return true;
  }

  /**
   * オープンソースライセンス画面を開く.
   *
   * @return 常に true を返す.
   */
  final boolean openOpenSourceLicense() {
    super.getMainActivity().showFragment(new OpenSourceLicenseFragment(), true);
    return true;
  }

  /**
   * すべての履歴を削除する.
   */
  final void deleteAllHistories() {
    // Deletion is asynchronous; its success or failure is reported to onAllHistoriesDeleted rather
    // than returned here.
    histories.clearHistory(
      super.getMainActivity().getDatabase()
    );
  }

  /**
   * すべての履歴が削除されたときに呼び出され、結果を表示するメソッド.
   *
   * @param result ListClearResult イベント
   */
  @Subscribe
  public void onAllHistoriesDeleted(final ListClearResult result) {
    // Either outcome is reported only as a snackbar message.
    if (result.getSuccess()) {
      super.getMainActivity().showSnackbar(getString(R.string.succeeded));
    } else {
      super.getMainActivity().showSnackbar(getString(R.string.error));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registration is paired with unregister in onPause so the subscriber is not left registered
    // after the fragment stops being visible.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }
}
