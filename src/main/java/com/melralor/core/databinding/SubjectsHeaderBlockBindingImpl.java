/*
 * Concrete binding for subjects_header_block that resolves eight views into the base-class fields
 * and keeps the root ConstraintLayout in a private field. The constructor fills a 9-slot array
 * from sViewsWithIds, passes the views up, tags the root and schedules a first pass. The layout
 * binds no variables, so a pass only clears the single dirty flag that hasPendingBindings reads.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class SubjectsHeaderBlockBindingImpl extends SubjectsHeaderBlockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Eight ids take slots 1 to 8 and slot 0 holds the root, which gives the count of 9 used in
    // the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout3, 1);
    sViewsWithIds.put(R.id.subject_name, 2);
    sViewsWithIds.put(R.id.subject_code, 3);
    sViewsWithIds.put(R.id.category_color, 4);
    sViewsWithIds.put(R.id.category, 5);
    sViewsWithIds.put(R.id.more_info_layout, 6);
    sViewsWithIds.put(R.id.more_info, 7);
    sViewsWithIds.put(R.id.detail_chart, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits set at first, so a pass counts as pending until executeBindings resets the flag to 0.
   */
  private long mDirtyFlags = -1L;

  public SubjectsHeaderBlockBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SubjectsHeaderBlockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast follows the base constructor's parameter order. For example, category comes from
    // bindings[5] and subjectName from bindings[2], matching their entries in sViewsWithIds.
    super(bindingComponent, root, 0
        , (com.melralor.core.implementations.theme.MooText) bindings[5]
        , (com.melralor.core.implementations.theme.MooShape) bindings[4]
        , (com.melralor.core.implementations.theme.MooImage) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (com.melralor.core.implementations.theme.MooImage) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (com.melralor.core.implementations.theme.MooText) bindings[3]
        , (com.melralor.core.implementations.theme.MooText) bindings[2]
        );
    // Slot 0 is the root ConstraintLayout. It is kept here because the base class has no field for
    // it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it, so bind can later return
    // this instance for the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the lock so that it cannot interleave with the reset in executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a pass has been requested but has not yet run.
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
    // Resetting to 0 is the whole pass, since no view here takes a value from a variable.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
