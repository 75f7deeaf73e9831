/*
 * Wraps an inflated fragment_main view tree and exposes its coordinator root, swipe-refresh
 * container, expandable list and floating action button as typed fields. A caller goes through
 * bind(), which checks the root's layout tag. The private constructor then maps the tree into an
 * array whose slot 0 is the root and whose slots 1 to 3 follow viewsWithIds, casts each slot to
 * its field type, attaches itself to the root and requests a rebind. The only other state is a
 * dirty flag that hasPendingBindings() tests and executeBindings() clears, both under the instance
 * lock.
 */
package net.talsato.dev.twiego.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;


public final class FragmentMainBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(net.talsato.dev.twiego.R.id.swipe_refresh_widget, 1);
    viewsWithIds.put(net.talsato.dev.twiego.R.id.expandable_list_view, 2);
    viewsWithIds.put(net.talsato.dev.twiego.R.id.fab, 3);
  }

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Begins at -1, which is non-zero, so hasPendingBindings() is true even before the constructor
   * body runs.
   */
  private long dirtyFlags = -1;

  private FragmentMainBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // The length 4 is the root plus three IDs. A new ID added above needs this count raised and a
    // matching cast below.
    final Object[] bindings = mapBindings(component, root, 4, includes, viewsWithIds);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the layout tag on the root, so calling bind() again on this view throws.
    this.coordinatorLayout.setTag(null);
    this.expandableListView = (ExpandableListView) bindings[2];
    this.fab = (FloatingActionButton) bindings[3];
    // Slot 1 holds the swipe-refresh view because its ID was put at 1. If a cast does not match
    // the view actually found at that slot, construction throws ClassCastException.
    this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
    setRootTag(root);
    synchronized(this) {
        // This is set to 1 under the lock, so hasPendingBindings() reports true from here until
        // executeBindings() sets it back to 0.
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while the flag holds -1 or 1, and false only after executeBindings().
        return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no bound variables there is nothing to apply, so only the flag is reset.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View view) {
    // Delegates so that both overloads share the tag check below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMainBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
    // A null tag also fails here and throws, because equals is called on the literal.
    if (!"layout/fragment_main_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentMainBinding(component, view);
  }
}
