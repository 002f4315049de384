/*
 * Concrete binding for the dashboard fragment layout. The constructor maps the tree into a
 * four-slot array, passes slots 1 to 3 to the parent and keeps the root ConstraintLayout
 * privately. The layout has no variables, so the dirty flags only ever move between one pending
 * bit and zero, and executeBindings only clears them.
 */
package com.melralor.dashboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.dashboard.R;
import com.melralor.dashboard.template.ui.SwipeRefreshLayout;

@SuppressWarnings("unused")
public class FragmentDashboardViewBindingImpl extends FragmentDashboardViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 marks every bit dirty, so the binding is pending until the first executeBindings;
   * invalidateAll resets it to 1.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root from slot 0 is kept only here; the abstract parent has no field for it.
   */
  @NonNull
  private final ConstraintLayout boundRootLayout;

  static {
    sIncludes = null;
    // Slot numbers for the ids start at 1 because mapBindings reserves slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.permanent_alert, 1);
    sViewsWithIds.put(R.id.swipeRefresh, 2);
    sViewsWithIds.put(R.id.widget_container, 3);
  }

  public FragmentDashboardViewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the array length: the root plus the three ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDashboardViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MooText) bindings[1]
        , (SwipeRefreshLayout) bindings[2]
        , (LinearLayout) bindings[3]
        );
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException at this point.
    this.boundRootLayout = (ConstraintLayout) bindings[0];
    this.boundRootLayout.setTag(null);
    setRootTag(root);
    // Makes the fresh binding pending, so a first executeBindings pass is requested even though
    // nothing has changed.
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

  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing, because the layout declares no variables.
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
      // Clearing the flags is all there is to do, because there are no expressions whose values
      // could be pushed into the views.
      mDirtyFlags = 0;
    }
  }
}
