/*
 * Concrete binding for profile_menu_widget_view that declares no variables or expressions, so its
 * binding work is tracking one dirty bit. The public constructor maps the view tree into a
 * two-slot array, and the private constructor hands the profile image to the parent and tags the
 * root. invalidateAll sets the bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it; each access locks on the instance.
 */
package com.melralor.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.profile.R;

public class ProfileMenuWidgetViewBindingImpl extends ProfileMenuWidgetViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the profile image; slot 0 is reserved for the root view.
    sViewsWithIds.put(R.id.profile_image, 1);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ProfileMenuWidgetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 2 is one root slot plus the one id-mapped view; it must cover the highest
    // index put in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ProfileMenuWidgetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melralor.core.ui.components.widget.MooImage) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root.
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
    // No observable fields are bound, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing the bindings reduces to marking them clean,
      // after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
