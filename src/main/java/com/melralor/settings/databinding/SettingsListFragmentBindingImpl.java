/*
 * Fills in the abstract list binding. It walks the inflated tree once, places each view with a
 * known id into an array slot, and hands those slots to the parent constructor. The layout
 * declares no variables or observed fields. So the dirty flag is set only by the constructor's
 * initial value and by invalidateAll, and executeBindings just clears it without writing to any
 * view.
 */
package com.melralor.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.settings.R;

public class SettingsListFragmentBindingImpl extends SettingsListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids take
   * slots 1 to 9 and mapBindings is asked for 10 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.name_text, 1);
    sViewsWithIds.put(R.id.email_text, 2);
    sViewsWithIds.put(R.id.role_text, 3);
    sViewsWithIds.put(R.id.last_logged_text, 4);
    sViewsWithIds.put(R.id.logout_button, 5);
    sViewsWithIds.put(R.id.logout_image, 6);
    sViewsWithIds.put(R.id.logout_text, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll replaces the value with 1.
   */
  private long mDirtyFlags = -1L;

  public SettingsListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SettingsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked. Each cast reads the slot
    // given to its id above; for example, divider was put at 8, so bindings[8] becomes the first
    // view argument.
    super(bindingComponent, root, 0
        , (MooShape) bindings[8]
        , (MooText) bindings[2]
        , (MooText) bindings[4]
        , (LinearLayout) bindings[5]
        , (MooImage) bindings[6]
        , (MooText) bindings[7]
        , (MooText) bindings[1]
        , (RecyclerView) bindings[9]
        , (MooText) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag on the root once mapBindings has read it. setRootTag then records this
    // binding on the root view so it can later be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a rebind instead of running executeBindings right away, so several invalidations
    // before the next frame lead to one pass.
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
