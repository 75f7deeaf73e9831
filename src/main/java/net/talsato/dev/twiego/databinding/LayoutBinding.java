/*
 * Base for bindings whose layouts hold only views: every variable is refused and no observed field
 * change ever asks for a rebind.
 */
package net.talsato.dev.twiego.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * What the app's bindings share: their layouts bind no variables and observe no fields, so there is
 * nothing to invalidate beyond asking for a rebind.
 */
public abstract class LayoutBinding extends ViewDataBinding {

  LayoutBinding(DataBindingComponent component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {
    // With no variables or dirty flags to track, invalidating everything only means scheduling a
    // rebind.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that this layout has no variable with that id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False means no field change triggers a rebind.
    return false;
  }
}
