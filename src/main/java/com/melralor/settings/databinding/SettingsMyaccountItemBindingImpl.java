/*
 * Wires the item binding by mapping the row's view tree into a six-slot array whose slot 0 is the
 * CardView root. The typed slots then go to the parent constructor. With no variables or observed
 * fields, the dirty bit is only set and cleared, and executeBindings writes nothing to the views.
 */
package com.melralor.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.settings.R;

public class SettingsMyaccountItemBindingImpl extends SettingsMyaccountItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five ids take slots 1 to 5 after the root at 0, which is why mapBindings receives a count of
   * 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.component_container, 1);
    sViewsWithIds.put(R.id.user_type, 2);
    sViewsWithIds.put(R.id.status, 3);
    sViewsWithIds.put(R.id.user_image, 4);
    sViewsWithIds.put(R.id.separator, 5);
  }

  // views
  @NonNull
  private final CardView rootLayout;
  /**
   * All bits set at start, so the row reports pending bindings before the constructor's
   * invalidateAll sets the value to 1.
   */
  private long mDirtyFlags = -1L;

  public SettingsMyaccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SettingsMyaccountItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order. For example, component_container was given
    // slot 1 and is passed first, and separator, at slot 5, comes second.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (MooShape) bindings[5]
        , (MooText) bindings[3]
        , (MooImage) bindings[4]
        , (MooText) bindings[2]
        );
    this.rootLayout = (CardView) bindings[0];
    // Clears the root's layout tag once it has been read, and setRootTag records this binding on
    // the CardView for later lookup.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the single full-refresh bit under the lock, then schedules the rebind that clears it.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
