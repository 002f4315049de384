/*
 * Fills the view fields of AnnoucementNoDataBinding from an inflated root and keeps a dirty flag,
 * which executeBindings only clears. Construction maps the views, clears the root's tag and
 * attaches this binding to the root. It then calls invalidateAll, which marks the binding dirty
 * and asks ViewDataBinding to schedule a rebind.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melralor.announcement.R;

public class AnnoucementNoDataBindingImpl extends AnnoucementNoDataBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array filled by mapBindings. Slot 0 is the root, so six
    // ids plus the root give the count of 7 passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraint1, 1);
    sViewsWithIds.put(R.id.background_image1, 2);
    sViewsWithIds.put(R.id.title1, 3);
    sViewsWithIds.put(R.id.subtitle1, 4);
    sViewsWithIds.put(R.id.btn_create_announcement, 5);
    sViewsWithIds.put(R.id.guideline, 6);
  }

  public AnnoucementNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AnnoucementNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast takes the slot recorded in the table, not the argument position. For example,
    // title1 comes from bindings[3] because R.id.title1 was put at 3, and gotoList is the root in
    // bindings[0].
    super(bindingComponent, root, 0
        , (com.melralor.core.ui.components.widget.MooImage) bindings[2]
        , (com.melralor.core.ui.components.widget.MooButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (com.melralor.core.ui.components.widget.MooText) bindings[4]
        , (com.melralor.core.ui.components.widget.MooText) bindings[3]
        );
    this.gotoList.setTag(null);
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
    // Nothing is stored; true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions are evaluated here. Clearing the flag is what makes hasPendingBindings return
    // false after a rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
