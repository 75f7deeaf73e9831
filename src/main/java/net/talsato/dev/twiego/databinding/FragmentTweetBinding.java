/*
 * Wraps an inflated fragment_tweet view tree and exposes its text-input wrapper and the edit text
 * inside it as typed fields, keeping the relative-layout root private. bind() checks the root's
 * layout tag, and the private constructor maps the tree into a 3-slot array, casts each slot,
 * attaches itself to the root and requests a rebind. A dirty flag shared under the instance lock
 * links hasPendingBindings() and executeBindings().
 */
package net.talsato.dev.twiego.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;


public final class FragmentTweetBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The tweet_text ID names the TextInputLayout and takes slot 1; the EditText with ID text
    // takes slot 2.
    viewsWithIds.put(net.talsato.dev.twiego.R.id.tweet_text, 1);
    viewsWithIds.put(net.talsato.dev.twiego.R.id.text, 2);
  }

  @NonNull
  public final EditText text;

  @NonNull
  public final TextInputLayout tweetText;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1 is non-zero, so the binding reports pending work from the start.
   */
  private long dirtyFlags = -1;

  private FragmentTweetBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // The length 3 is the root slot plus the two IDs above.
    final Object[] bindings = mapBindings(component, root, 3, includes, viewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Drops the layout tag from the root so this view cannot pass bind() again.
    this.rootLayout.setTag(null);
    this.text = (EditText) bindings[2];
    this.tweetText = (TextInputLayout) bindings[1];
    setRootTag(root);
    synchronized(this) {
        // Written under the lock shared with hasPendingBindings() and executeBindings(). After
        // this, hasPendingBindings() is true until executeBindings() runs.
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true for -1 or 1.
        return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing to bind, this only marks the binding clean.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentTweetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentTweetBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
    // Any other tag, null included, raises a RuntimeException that names the tag found.
    if (!"layout/fragment_tweet_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentTweetBinding(component, view);
  }
}
