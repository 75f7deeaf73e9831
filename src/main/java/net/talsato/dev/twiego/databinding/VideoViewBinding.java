/*
 * Wraps an inflated video_view view tree, with a FrameLayout root kept private and its VideoView
 * exposed as a typed field. bind() verifies the root's layout tag. The private constructor then
 * maps a 2-slot array, casts slot 0 to the frame and slot 1 to the video view, attaches itself to
 * the root and requests a rebind. A dirty flag under the instance lock is read by
 * hasPendingBindings() and cleared by executeBindings().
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
import android.widget.VideoView;


import net.talsato.dev.twiego.R;

public final class VideoViewBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The video view takes slot 1, since slot 0 holds the root.
    viewsWithIds.put(R.id.video_view, 1);
  }

  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * -1 is non-zero, so the binding is pending from the start.
   */
  private long dirtyFlags = -1;

  private VideoViewBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // Two slots: the root at 0 and R.id.video_view at 1.
    final Object[] bindings = mapBindings(component, root, 2, includes, viewsWithIds);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the layout tag so a later bind() on the same root throws.
    this.rootLayout.setTag(null);
    this.videoView = (VideoView) bindings[1];
    setRootTag(root);
    synchronized(this) {
        // This is set to 1 under the lock before requestRebind(), so hasPendingBindings() returns
        // true at that point.
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value means pending.
        return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no variables, clearing the flag is all that happens.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoViewBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
    // A null or different tag fails here, raising a RuntimeException that names the tag found.
    if (!"layout/video_view_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new VideoViewBinding(component, view);
  }
}
