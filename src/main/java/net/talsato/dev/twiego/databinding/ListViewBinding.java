/*
 * Wraps an inflated list_view view tree and exposes its ListView while keeping the RelativeLayout
 * root private. bind() checks the root's layout tag, then the private constructor maps a 2-slot
 * array, casts slot 1 to the list and slot 0 to the root, attaches itself to the root and requests
 * a rebind. The dirty flag, guarded by the instance lock, is read by hasPendingBindings() and
 * cleared by executeBindings().
 */
package net.talsato.dev.twiego.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;


import net.talsato.dev.twiego.R;

public final class ListViewBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The list takes slot 1, after the root at 0.
    viewsWithIds.put(R.id.list_view, 1);
  }

  @NonNull
  public final ListView listView;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1 means pending until executeBindings() writes 0.
   */
  private long dirtyFlags = -1;

  private ListViewBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // Two slots: the root plus R.id.list_view.
    final Object[] bindings = mapBindings(component, root, 2, includes, viewsWithIds);
    this.listView = (ListView) bindings[1];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag so a repeat bind() on this root throws.
    this.rootLayout.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // This is set to 1 under the lock before requestRebind(), so hasPendingBindings() returns
        // true then.
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero, -1 or 1, means a rebind is due.
        return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to apply; the flag reset is the whole pass.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static ListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListViewBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
    // Throws with the found tag when the root is not tagged for this layout, null included.
    if (!"layout/list_view_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListViewBinding(component, view);
  }
}
