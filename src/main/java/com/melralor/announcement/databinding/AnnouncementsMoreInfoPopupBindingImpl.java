/*
 * Concrete binding for the more-info popup. The public constructor locates four views with
 * mapBindings, passes three of them up to the parent fields and keeps the root ConstraintLayout,
 * then marks itself dirty. executeBindings only clears the dirty bits, so a rebind leaves every
 * view unchanged.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;

public class AnnouncementsMoreInfoPopupBindingImpl extends AnnouncementsMoreInfoPopupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: 1 change_subject, 2 line1, 3 go_to_subject, with
   * slot 0 left for the root layout. The count of 4 given to mapBindings must cover the highest
   * slot.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.change_subject, 1);
    sViewsWithIds.put(R.id.line1, 2);
    sViewsWithIds.put(R.id.go_to_subject, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public AnnouncementsMoreInfoPopupBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AnnouncementsMoreInfoPopupBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order, so goToSubject takes slot 3
    // and line1 takes slot 2.
    super(bindingComponent, root, 0
      , (com.melralor.core.ui.components.widget.MooText) bindings[1]
      , (com.melralor.core.ui.components.widget.MooText) bindings[3]
      , (com.melralor.core.ui.components.widget.MooShape) bindings[2]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings has already found the root layout, so its tag is cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so that requestRebind schedules the first pass on
    // a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0, replacing the all-ones start value, and hasPendingBindings reports true
        // until executeBindings resets it.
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
  /**
   * Starts with every bit set; field initialisers run right after super(), so the constructor's
   * invalidateAll then replaces this with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
