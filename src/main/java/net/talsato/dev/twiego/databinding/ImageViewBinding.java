/*
 * Wraps an inflated image_view view tree, with a FrameLayout root kept private and a
 * CustomViewPager exposed as viewPager. bind() verifies the root's layout tag. The private
 * constructor then maps a 2-slot array, casts slot 0 to the frame and slot 1 to the pager,
 * attaches itself to the root and requests a rebind. A dirty flag held under the instance lock is
 * read by hasPendingBindings() and cleared by executeBindings().
 */
package net.talsato.dev.twiego.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;


import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.presentation.fragment.CustomViewPager;

public final class ImageViewBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The pager takes slot 1 because slot 0 is reserved for the root.
    viewsWithIds.put(R.id.viewPager, 1);
  }

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Initialised to -1 so the binding counts as pending before the constructor sets it to 1.
   */
  private long dirtyFlags = -1;

  private ImageViewBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // Two slots: the root at 0 and R.id.viewPager at 1.
    final Object[] bindings = mapBindings(component, root, 2, includes, viewsWithIds);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the layout tag so a later bind() on the same root throws.
    this.rootLayout.setTag(null);
    this.viewPager = (CustomViewPager) bindings[1];
    setRootTag(root);
    synchronized(this) {
        // This is set to 1 under the lock, so hasPendingBindings() reports true when
        // requestRebind() runs.
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero means pending.
        return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No variables exist, so only the flag changes.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ImageViewBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
    // A null or non-matching tag ends in a RuntimeException, because equals is called on the
    // literal.
    if (!"layout/image_view_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ImageViewBinding(component, view);
  }
}
