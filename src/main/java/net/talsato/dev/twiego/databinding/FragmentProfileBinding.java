/*
 * Wraps an inflated fragment_profile view tree and exposes its header and icon images, action
 * buttons, name and count text views and status icons as typed fields. The static bind() checks
 * that the root carries the profile layout tag, then the private constructor builds a 22-slot
 * array from the view tree. It casts each slot it keeps to the field type matching the ID placed
 * at that index, attaches itself to the root and requests a rebind. A dirty flag, guarded by the
 * instance lock, is the only state: hasPendingBindings() reads it and executeBindings() clears it.
 */
package net.talsato.dev.twiego.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import net.talsato.dev.twiego.R;

public final class FragmentProfileBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Numbering starts at 1 because slot 0 is the root RelativeLayout.
    viewsWithIds.put(R.id.header, 1);
    viewsWithIds.put(R.id.image_icon, 2);
    viewsWithIds.put(R.id.buttons, 3);
    viewsWithIds.put(R.id.button_follow, 4);
    viewsWithIds.put(R.id.user_search, 5);
    viewsWithIds.put(R.id.user_open, 6);
    viewsWithIds.put(R.id.button_block, 7);
    viewsWithIds.put(R.id.button_mute, 8);
    viewsWithIds.put(R.id.profile_name, 9);
    viewsWithIds.put(R.id.profile_screen_name, 10);
    viewsWithIds.put(R.id.lock, 11);
    viewsWithIds.put(R.id.verify, 12);
    viewsWithIds.put(R.id.you_follow, 13);
    viewsWithIds.put(R.id.user_profile, 14);
    viewsWithIds.put(R.id.imageView2, 15);
    viewsWithIds.put(R.id.user_locate, 16);
    viewsWithIds.put(R.id.user_url, 17);
    viewsWithIds.put(R.id.image_view, 18);
    viewsWithIds.put(R.id.user_tweet_count, 19);
    viewsWithIds.put(R.id.count_follow, 20);
    // This is the highest slot, 21, so the array needs 22 entries.
    viewsWithIds.put(R.id.count_follower, 21);
  }

  @NonNull
  public final Button buttonBlock;

  @NonNull
  public final Button buttonFollow;

  @NonNull
  public final Button buttonMute;

  @NonNull
  public final TextView countFollow;

  @NonNull
  public final TextView countFollower;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView lock;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileScreenName;

  @NonNull
  public final TextView userLocate;

  @NonNull
  public final Button userOpen;

  @NonNull
  public final TextView userProfile;

  @NonNull
  public final Button userSearch;

  @NonNull
  public final TextView userTweetCount;

  @NonNull
  public final TextView userUrl;

  @NonNull
  public final ImageView verify;

  @NonNull
  public final TextView youFollow;

  /**
   * Starts at -1 so the binding is pending from creation; the constructor then sets it to 1.
   */
  private long dirtyFlags = -1;

  private FragmentProfileBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // The length 22 is the root plus the 21 IDs put above.
    final Object[] bindings = mapBindings(component, root, 22, includes, viewsWithIds);
    // Example of slot-based casting: R.id.button_block is put at 7, so bindings[7] becomes
    // buttonBlock; R.id.button_follow at 4 gives buttonFollow.
    this.buttonBlock = (Button) bindings[7];
    this.buttonFollow = (Button) bindings[4];
    this.buttonMute = (Button) bindings[8];
    this.countFollow = (TextView) bindings[20];
    // R.id.count_follower sits at 21, the last index of the 22-slot array.
    this.countFollower = (TextView) bindings[21];
    this.header = (ImageView) bindings[1];
    this.imageIcon = (ImageView) bindings[2];
    this.lock = (ImageView) bindings[11];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag on the root after mapping, so a repeat bind() on the same view fails
    // the tag check.
    this.rootLayout.setTag(null);
    this.profileName = (TextView) bindings[9];
    this.profileScreenName = (TextView) bindings[10];
    this.userLocate = (TextView) bindings[16];
    this.userOpen = (Button) bindings[6];
    this.userProfile = (TextView) bindings[14];
    this.userSearch = (Button) bindings[5];
    this.userTweetCount = (TextView) bindings[19];
    this.userUrl = (TextView) bindings[17];
    this.verify = (ImageView) bindings[12];
    this.youFollow = (TextView) bindings[13];
    // Attaches this binding to the root view through the base class once every field is set.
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
        // Any non-zero flag means a rebind is outstanding.
        return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No variables are declared for this layout, so resetting the flag is the whole binding
        // pass.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    // Uses the default component so that this overload shares the tag check below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
    // Throws for a null or different tag, reporting the tag it found; "_0" must match the suffix
    // on the inflated root.
    if (!"layout/fragment_profile_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentProfileBinding(component, view);
  }
}
