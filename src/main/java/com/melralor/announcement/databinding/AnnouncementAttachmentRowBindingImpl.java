/*
 * Resolves the row layout's views into AnnouncementAttachmentRowBinding and keeps a dirty flag
 * that executeBindings clears without touching any view. Construction runs mapBindings over the
 * root, hands the typed views to the base constructor and keeps the root ConstraintLayout
 * privately. It then calls invalidateAll to schedule the first rebind.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melralor.announcement.R;

public class AnnouncementAttachmentRowBindingImpl extends AnnouncementAttachmentRowBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The id-to-slot table for mapBindings is file_name 1, download_layout 2, download_btn 3 and
    // separator 4. Slot 0 is the root, so there are 5 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.file_name, 1);
    sViewsWithIds.put(R.id.download_layout, 2);
    sViewsWithIds.put(R.id.download_btn, 3);
    sViewsWithIds.put(R.id.separator, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AnnouncementAttachmentRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AnnouncementAttachmentRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the table; for example, downloadBtn is bindings[3] and separator is
    // bindings[4]. If a table index changes without the matching cast, the wrong view or a
    // ClassCastException results.
    super(bindingComponent, root, 0
        , (com.melralor.core.ui.components.widget.MooImage) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (com.melralor.core.ui.components.widget.MooText) bindings[1]
        , (com.melralor.core.ui.components.widget.MooShape) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
