/*
 * Concrete binding for the popup alert layout. The constructor maps the view tree once into a
 * six-slot array, hands those views to the abstract parent and schedules a rebind. The layout has
 * no variables or observed fields, so the dirty flags only move between a single pending bit and
 * zero, and executeBindings has no values to write to the views.
 */
package com.melralor.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.dashboard.R;

@SuppressWarnings("unused")
public class DashboardPopupAlertBindingImpl extends DashboardPopupAlertBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the first
   * executeBindings; invalidateAll then narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 holds the root, so these slots
    // start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.popup_image_container, 2);
    sViewsWithIds.put(R.id.popup_image, 3);
    sViewsWithIds.put(R.id.popup_group, 4);
    sViewsWithIds.put(R.id.popup_progress, 5);
  }

  public DashboardPopupAlertBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array length: the root in slot 0 plus the five ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DashboardPopupAlertBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable fields are tracked; the root in slot 0 becomes
    // popupBackground.
    super(bindingComponent, root, 0
        , (MooImage) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (Group) bindings[4]
        , (MooImage) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (ProgressBar) bindings[5]
        );
    // Clears the tag the layout put on the root; setRootTag then stores this binding on the root
    // so a later lookup on that view can find it.
    this.popupBackground.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings to run later rather than running it in this call.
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

  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id while changing nothing, because the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the pending flag, which makes hasPendingBindings report false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
