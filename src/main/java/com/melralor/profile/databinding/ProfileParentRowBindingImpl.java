/*
 * Concrete binding for profile_parent_row with no variables or expressions. The public constructor
 * maps the view tree into a five-slot array, and the private constructor passes those views up in
 * the parent's constructor order. One dirty bit, guarded by the instance lock, records whether
 * executeBindings still needs to run: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.melralor.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.profile.R;

public class ProfileParentRowBindingImpl extends ProfileParentRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 to 4 are the id-mapped views; index 0 is left for the root.
    sViewsWithIds.put(R.id.category_name, 1);
    sViewsWithIds.put(R.id.rv_parent, 2);
    sViewsWithIds.put(R.id.edit_layout, 3);
    sViewsWithIds.put(R.id.edit_imageView, 4);
  }

  public ProfileParentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array length 5 is the root plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProfileParentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken out of index order to match the parent constructor's parameters; the root
    // CardView in slot 0 becomes the parent field, so no separate root field is kept.
    super(bindingComponent, root, 0
        , (com.melralor.core.ui.components.widget.MooText) bindings[1]
        , (com.melralor.core.ui.components.widget.MooImage) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Clears the root card's tag before setRootTag stores this binding on it.
    this.parent.setTag(null);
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
    // No observable fields exist, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing the bindings only marks them clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
