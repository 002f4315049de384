/*
 * Concrete binding for profile_subchild_row with no variables or expressions, so binding means
 * tracking one dirty bit. The public constructor maps the views into a four-slot array: the root
 * LinearLayout at 0, then key, value and checkbox. The private constructor passes the three
 * children up and keeps the root. invalidateAll sets the bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it, all under the instance lock.
 */
package com.melralor.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.profile.R;

public class ProfileSubchildRowBindingImpl extends ProfileSubchildRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Key, value and checkbox take indexes 1, 2 and 3; 0 is the root.
    sViewsWithIds.put(R.id.key, 1);
    sViewsWithIds.put(R.id.value, 2);
    sViewsWithIds.put(R.id.checkbox, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ProfileSubchildRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 4 is the root plus three id-mapped views and must exceed the largest index above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProfileSubchildRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders the slots (3, 1, 2) to match the parent's checkbox, key, value parameters.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[3]
        , (com.melralor.core.ui.components.widget.MooText) bindings[1]
        , (com.melralor.core.ui.components.widget.MooText) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // No observable fields are bound, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, executing the bindings only marks them clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
