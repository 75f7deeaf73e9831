/*
 * Wraps an inflated list_item_tweet row and exposes its icon, name and screen-name text, tweet
 * text, time, via label, retweet and like counts, and an ExpandableHeightGridView as typed fields.
 * bind() rejects any root whose tag is not the row's layout tag. The private constructor then maps
 * the tree into a 10-slot array and casts each slot to the field type whose ID was placed at that
 * index. Finally it attaches itself to the root, marks itself dirty and requests a rebind.
 * hasPendingBindings() and executeBindings() only read and clear that dirty flag, under the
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.presentation.fragment.ExpandableHeightGridView;

public final class ListItemTweetBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * These numbers decide which array slot each field is read from; changing one requires moving
   * the matching cast in the constructor.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.icon, 1);
    viewsWithIds.put(R.id.name, 2);
    viewsWithIds.put(R.id.screen_name, 3);
    viewsWithIds.put(R.id.tweet_text, 4);
    viewsWithIds.put(R.id.time, 5);
    viewsWithIds.put(R.id.via, 6);
    viewsWithIds.put(R.id.retweets, 7);
    viewsWithIds.put(R.id.likes, 8);
    // gridView takes 9, the highest slot, so the array holds 10 entries counting the root at 0.
    viewsWithIds.put(R.id.gridView, 9);
  }

  @NonNull
  public final ExpandableHeightGridView gridView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView likes;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView retweets;

  @NonNull
  public final TextView screenName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tweetText;

  @NonNull
  public final TextView via;

  /**
   * Starts at -1, so the row binding is pending before the constructor stores 1.
   */
  private long dirtyFlags = -1;

  private ListItemTweetBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    // The length 10 is the nine mapped IDs plus the root.
    final Object[] bindings = mapBindings(component, root, 10, includes, viewsWithIds);
    // For example, R.id.gridView is put at 9, so bindings[9] is cast to ExpandableHeightGridView.
    // A view of another type at that ID would throw ClassCastException here.
    this.gridView = (ExpandableHeightGridView) bindings[9];
    this.icon = (ImageView) bindings[1];
    this.likes = (TextView) bindings[8];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Removes the layout tag from the root, so the same row view cannot be bound a second time
    // through bind().
    this.rootLayout.setTag(null);
    this.name = (TextView) bindings[2];
    this.retweets = (TextView) bindings[7];
    this.screenName = (TextView) bindings[3];
    this.time = (TextView) bindings[5];
    // R.id.tweet_text is at slot 4 in this layout; the same ID sits at slot 1 in the tweet
    // fragment's table, because each class numbers its own slots.
    this.tweetText = (TextView) bindings[4];
    this.via = (TextView) bindings[6];
    setRootTag(root);
    synchronized(this) {
        // This is set to 1 under the same lock hasPendingBindings() reads, so hasPendingBindings()
        // is true until executeBindings() clears it.
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true for -1 or 1, and false only after executeBindings().
        return dirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // This layout declares no variables, so the pass only clears the flag.
        this.dirtyFlags = 0;
    }
  }

  @NonNull
  public static ListItemTweetBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component, so one tag check covers
    // both.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ListItemTweetBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
    // A null tag fails this check too, since equals is called on the literal, and the thrown
    // message shows the tag that was found.
    if (!"layout/list_item_tweet_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemTweetBinding(component, view);
  }
}
