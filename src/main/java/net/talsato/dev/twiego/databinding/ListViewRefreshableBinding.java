/*
 * Wraps an inflated list_view_refreshable view tree, exposing the SwipeRefreshLayout and the
 * ListView, while keeping the RelativeLayout root private. bind() checks the root's layout tag.
 * The private constructor then maps the tree into a 3-slot array with the root at 0, swipe refresh
 * at 1 and list at 2, casts each slot, attaches itself to the root and requests a rebind.
 * hasPendingBindings() and executeBindings() share the dirty flag under the instance lock.
 */
package net.talsato.dev.twiego.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;


public final class ListViewRefreshableBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The swipe container is put at 1 and the list at 2, which are the indices the constructor
    // casts from.
    viewsWithIds.put(net.talsato.dev.twiego.R.id.swipe_refresh_widget, 1);
    viewsWithIds.put(net.talsato.dev.twiego.R.id.list_view, 2);
  }

  @NonNull
  public final ListView listView;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Starts at -1 so the binding counts as pending from construction.
   */
  private long dirtyFlags = -1;

  private ListViewRefreshableBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // The length 3 is the root plus the two mapped IDs.
    final Object[] bindings = mapBindings(component, root, 3, includes, viewsWithIds);
    this.listView = (ListView) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag so this root cannot pass bind() a second time.
    this.rootLayout.setTag(null);
    this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
    setRootTag(root);
    synchronized(this) {
        // This is set to 1 under the lock shared with hasPendingBindings() and executeBindings(),
        // so hasPendingBindings() is true until executeBindings() runs.
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until executeBindings() writes 0.
        return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No variables exist, so only the flag is reset.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static ListViewRefreshableBinding bind(@NonNull View view) {
    // Shares the tag check by delegating with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListViewRefreshableBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
    // Throws with the found tag for any other tag, or for none, since equals is called on the
    // literal.
    if (!"layout/list_view_refreshable_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListViewRefreshableBinding(component, view);
  }
}
