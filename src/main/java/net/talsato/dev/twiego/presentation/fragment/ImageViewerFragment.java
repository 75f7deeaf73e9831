/*
 * Shows the image URLs passed in the fragment arguments in a ViewPager, with ":large" appended to
 * each URL, opening at the selected image and keeping the toolbar title in the form "image
 * current/total". currentPosition is 1-based for the title, while pager indices and page tags are
 * 0-based, so every lookup subtracts one. Saving takes the bitmap from the ImageView whose tag is
 * the current 0-based index and hands it to the presenter. A storage permission result carrying
 * the STORAGE request code runs the same save again.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.ImageViewBinding;
import net.talsato.dev.twiego.presentation.handler.ImageSavePresenter;

/**
 * 画像の一覧を表示する Fragment.
 *
 * <p>スクロールで画像を切り替えるようにしてある。また、保存もここから行える。</p>
 */
public final class ImageViewerFragment extends BaseFragment {

  /**
   * 保存操作に対するUI.
   */
  private final ImageSavePresenter presenter = new ImageSavePresenter(this);

  /**
   * DataBinding.
   */
  private ImageViewBinding binding;

  /**
   * 現在表示中の画像位置.
   */
  int currentPosition = 1;

  /**
   * 画像の総数.
   */
  private int pageCount;

  @Override
  public final void onResume() {
    super.onResume();
    // The presenter is registered here and unregistered in onPause, so it is only active while the
    // fragment is resumed.
    presenter.register();
  }

  @Override
  public final void onPause() {
    super.onPause();
    presenter.unregister();
  }

  @Override
  public final void reload() {
    // Enabling the options menu makes onCreateOptionsMenu add the save button.
    setHasOptionsMenu(true);

    ((MainActivity) getActivity()).showBackArrow();
  }

  @Override
  public final View onCreateView(
    final LayoutInflater inflater,
    final ViewGroup container,
    final Bundle savedInstanceState
  ) {
    binding = ImageViewBinding.bind(
      inflater.inflate(
        R.layout.image_view,
        container,
        false
      )
    );

    final Bundle bundle = getArguments();

    final ArrayList<String> urls = bundle.getStringArrayList(FragmentArgument.URLS.getKey());
    // Without a URLS argument the layout is returned empty: no adapter is set, pageCount stays 0,
    // currentPosition stays 1 and the title is not touched.
    if (urls == null) {
      return binding.getRoot();
    }

    // 各 URL を大きいサイズの画像の URL にする
    final List<String> large = com.annimon.stream.Stream.of(urls)
                                                          .map(url -> url + ":large")
                                                          .collect(com.annimon.stream.Collectors.toList());

    // The argument is a 0-based index, stored plus one for display; selecting index 2 of 5 images
    // gives currentPosition 3 and a title ending "3/5". If the key is absent, getInt yields 0, so
    // the first image opens.
    currentPosition = bundle.getInt(FragmentArgument.SELECTED_POSITION.getKey()) + 1;

    final ImagePagerAdapter pagerAdapter =
      new ImagePagerAdapter(this, (MainActivity) getActivity(), large);

    binding.viewPager.setAdapter(pagerAdapter);

    // pageCount must be set before the title update, or the title would show a stale total.
    pageCount = large.size();
    requestTitleUpdate();

    binding.viewPager.addOnPageChangeListener(
      new PagerPageListener(this)
    );

    // Converts the 1-based position back to the pager's 0-based index.
    binding.viewPager.setCurrentItem(currentPosition - 1);

    super.onCreateView(inflater, container, savedInstanceState);
    return binding.getRoot();
  }

  /**
   * ツールバーのタイトルを更新する.
   */
  final void requestTitleUpdate() {
    // If no action bar is present, the title is left unchanged.
    getActionBar().ifPresent(this::updateTitle);
  }

  /**
   * {@code currentPosition} と {@code pageCount} から、ツールバーのタイトルを更新する.
   *
   * @param actionBar ActionBar
   */
  final void updateTitle(final ActionBar actionBar) {
    // For example, currentPosition 3 and pageCount 5 produce the image string followed by " 3/5".
    actionBar.setTitle(
      getString(R.string.image) + " " + currentPosition + "/" + pageCount
    );
  }

  @Override
  public final void onCreateOptionsMenu(
    final Menu menu,
    final MenuInflater inflater
  ) {
    inflater.inflate(R.menu.save, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case R.id.button_save:
        // Pages are located by a tag holding their 0-based index as a string, so currentPosition 3
        // looks up the tag "2".
        final ImageView imageView = (ImageView) binding.viewPager.findViewWithTag(
          String.valueOf(currentPosition - 1)
        );

        // While the image has not loaded yet, the drawable is null and the save request is
        // silently ignored.
        if (imageView.getDrawable() != null) {
          presenter.saveImage(
            ((BitmapDrawable) imageView.getDrawable()).getBitmap()
          );
        }
        break;
      default:
        break;
    }
    // The parent's result is returned for every item, including the save button.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onRequestPermissionsResult(
    final int requestCode,
    @NonNull final String[] permissions,
    @NonNull final int[] grantResults) {

    // Only the storage request code is handled here, and only the first grant result is inspected.
    if (requestCode == StorageType.STORAGE.toInt()) {
      switch (grantResults[0]) {
        case PackageManager.PERMISSION_GRANTED:
          final ImageView imageView =
            (ImageView) binding.viewPager.findViewWithTag(
              String.valueOf(currentPosition - 1)
            );
          // After permission is granted, the save of the page currently shown is attempted again.
          presenter.saveImage(
            ((BitmapDrawable) imageView.getDrawable()).getBitmap()
          );
          break;
        // A denied permission only produces a snackbar; nothing is saved.
        default:
          ((MainActivity) getActivity()).showSnackbar(
            getString(R.string.have_no_save_permission)
          );
          break;
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
}
