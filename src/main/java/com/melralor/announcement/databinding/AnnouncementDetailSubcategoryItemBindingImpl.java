/*
 * Resolves the single text view of the subcategory item and keeps a dirty flag that
 * executeBindings clears without setting any text. The constructor maps the root, clears its tag,
 * links this binding to it and calls invalidateAll to schedule a first rebind.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AnnouncementDetailSubcategoryItemBindingImpl extends AnnouncementDetailSubcategoryItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view needs an id slot, so the table is null and mapBindings fills only slot 0, the root.
    sViewsWithIds = null;
  }

  public AnnouncementDetailSubcategoryItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AnnouncementDetailSubcategoryItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The root is the MooText itself, so subCateogryText and getRoot() are the same view.
    super(bindingComponent, root, 0
        , (com.melralor.core.ui.components.widget.MooText) bindings[0]
        );
    this.subCateogryText.setTag(null);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
