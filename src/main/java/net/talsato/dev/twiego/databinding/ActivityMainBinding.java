/*
 * Wraps an inflated activity_main view tree and exposes its ad banner, toolbar and coordinator
 * root as typed fields. The static bind() checks the root's layout tag. The private constructor
 * then maps the tree into an index-keyed array, casts the slots it keeps, attaches itself to the
 * root, marks itself dirty and asks for a rebind. There are no variables to bind, so
 * executeBindings() only clears the dirty flag that hasPendingBindings() reads, both under the
 * instance lock.
 */
package net.talsato.dev.twiego.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Binding for layout/activity_main_0. It has no one-argument bind(), so callers must always pass a
 * DataBindingComponent.
 */
public final class ActivityMainBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(net.talsato.dev.twiego.R.id.view, 1);
    viewsWithIds.put(net.talsato.dev.twiego.R.id.toolbar, 2);
    viewsWithIds.put(net.talsato.dev.twiego.R.id.container, 3);
    viewsWithIds.put(net.talsato.dev.twiego.R.id.ad, 4);
  }

  @NonNull
  public final AdView adView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Starts at -1, with every bit set, so the binding reads as pending from field initialisation;
   * the constructor replaces it with 1 and executeBindings() with 0.
   */
  private long dirtyFlags = -1;

  private ActivityMainBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // The length 5 is the root slot plus the four mapped IDs, so adding an ID to viewsWithIds
    // means raising this count. For example, R.id.ad is put at 4, so bindings[4] is the AdView
    // read next.
    final Object[] bindings = mapBindings(component, root, 5, includes, viewsWithIds);
    this.adView = (AdView) bindings[4];
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the layout tag on the slot-0 view, which is the tag bind() checks; if that view is
    // the one passed to bind(), a second bind() on it throws.
    this.coordinatorLayout.setTag(null);
    this.toolbar = (Toolbar) bindings[2];
    setRootTag(root);
    synchronized(this) {
        // This is written under the lock that hasPendingBindings() and executeBindings() also take,
        // so hasPendingBindings() returns true by the time requestRebind() runs.
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending, the initial -1 included.
        return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is written to the views; resetting to 0 makes hasPendingBindings() false until
        // something marks the binding dirty again.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
    // equals is called on the literal, so a null tag takes the exception branch instead of
    // throwing NullPointerException. The "_0" suffix must match the tag the layout root carries.
    if (!"layout/activity_main_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMainBinding(component, view);
  }
}
