/*
 * Concrete binding for permission_info_dialog that maps the inflated views onto the base-class
 * fields and tracks rebind state with one dirty flag. The constructor gathers views into an array
 * indexed by sViewsWithIds, passes them up and then schedules a first pass with invalidateAll. The
 * layout declares no variables or observed fields, so executeBindings only clears the flag, and
 * hasPendingBindings just reports whether it is set.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class PermissionInfoDialogBindingImpl extends PermissionInfoDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Assigns each id a slot in the bindings array. Slot 0 is reserved for the root, so five ids
    // give an array of length 6, the count passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_button_Click, 1);
    sViewsWithIds.put(R.id.cancel_button, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.description_text, 4);
    sViewsWithIds.put(R.id.continue_button, 5);
  }

  /**
   * Starts with all bits set, so a pass counts as pending even before the constructor's
   * invalidateAll runs. Any nonzero value means a rebind is due.
   */
  private long mDirtyFlags = -1L;

  public PermissionInfoDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * bindings[0] is the root CardView and becomes cardView. The other slots follow sViewsWithIds,
   * so for example bindings[2] is cancel_button, not slot 1.
   */
  private PermissionInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melralor.core.implementations.theme.MooImage) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.melralor.core.implementations.theme.MooText) bindings[5]
        , (com.melralor.core.implementations.theme.MooText) bindings[4]
        , (com.melralor.core.implementations.theme.MooText) bindings[3]
        );
    // Clears the root's own tag before setRootTag stores this binding on it, which lets a later
    // bind call on the same view find this instance.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked so that this write and the reset in executeBindings cannot interleave when
    // invalidation comes from another thread.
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
