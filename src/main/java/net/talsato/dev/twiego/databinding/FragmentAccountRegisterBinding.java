/*
 * Wraps an inflated fragment_account_register view tree, exposes its Twitter login button and
 * keeps the relative-layout root private. Either bind() overload checks the root's layout tag
 * before the private constructor runs. The constructor maps the tree into an index-keyed array,
 * casts slots 0 and 1, attaches itself to the root, marks the binding dirty and requests a rebind.
 * hasPendingBindings() and executeBindings() only test and clear that dirty flag under the
 * instance lock.
 */
package net.talsato.dev.twiego.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import net.talsato.dev.twiego.R;

public final class FragmentAccountRegisterBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // The login button ID takes slot 1 and slot 0 holds the root, which gives the array length of
    // 2 used in the constructor.
    viewsWithIds.put(R.id.twitter_login_button, 1);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts at -1 so the binding reads as pending before the constructor sets it to 1.
   */
  private long dirtyFlags = -1;

  private FragmentAccountRegisterBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    final Object[] bindings = mapBindings(component, root, 2, includes, viewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Removes the layout tag from the slot-0 root, so a later bind() on this same view fails the
    // tag check.
    this.rootLayout.setTag(null);
    this.twitterLoginButton = (TwitterLoginButton) bindings[1];
    setRootTag(root);
    synchronized(this) {
        // This is set to 1 under the same lock that hasPendingBindings() reads and
        // executeBindings() clears, so hasPendingBindings() is true when requestRebind() runs.
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero, whether -1 or 1, means a rebind is still due.
        return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no variables to push into the views, so clearing the flag is all this does.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentAccountRegisterBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component, so both overloads go through the same tag
    // check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAccountRegisterBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
    // A null or mismatched tag makes this comparison false and leads to the RuntimeException,
    // whose message includes the tag that was found.
    if (!"layout/fragment_account_register_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAccountRegisterBinding(component, view);
  }
  /**
   * Declared after the methods but still final and assigned once in the constructor, from slot 1,
   * which the static block maps to R.id.twitter_login_button.
   */
  @NonNull
  public final TwitterLoginButton twitterLoginButton;

}
