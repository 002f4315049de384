/*
 * Binds announcement_more_info_pop_up by gathering the root and three id-tagged views in one
 * mapBindings pass and passing them to the parent's final fields. The layout has no variables or
 * observed fields, so the dirty flag only marks a pending rebind. invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings tests it, each under a
 * lock on the instance.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;

public class AnnouncementMoreInfoPopUpBindingImpl extends AnnouncementMoreInfoPopUpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps view ids to slots in the mapBindings array. Slot 0 holds the root, so the ids take
    // slots 1 to 3.
    sViewsWithIds.put(R.id.share, 1);
    sViewsWithIds.put(R.id.line1, 2);
    sViewsWithIds.put(R.id.more_info, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AnnouncementMoreInfoPopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 4 slots: the root plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AnnouncementMoreInfoPopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the parent's parameter order: slot 2 for line1, slot 3 for more_info, then slot
    // 1 for share.
    super(bindingComponent, root, 0
        , (com.melralor.core.ui.components.widget.MooShape) bindings[2]
        , (com.melralor.core.ui.components.widget.MooText) bindings[3]
        , (com.melralor.core.ui.components.widget.MooText) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later lookup by view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, and any nonzero value counts as pending.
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
      // No view depends on a variable, so a rebind only clears the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
