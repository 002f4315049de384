/*
 * Resolves the attachment block's views into AnnouncementAttachmentBlockBinding and tracks a
 * single dirty flag, which executeBindings clears without setting any view values. The constructor
 * maps the views and keeps the root ConstraintLayout privately. It then clears the root's tag,
 * registers this binding on the root and calls invalidateAll to request the first rebind.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melralor.announcement.R;

public class AnnouncementAttachmentBlockBindingImpl extends AnnouncementAttachmentBlockBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers used by mapBindings are title 1, list 2 and group 3, with slot 0 reserved for
    // the root, hence the count of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.attachment_title, 1);
    sViewsWithIds.put(R.id.attachment_list, 2);
    sViewsWithIds.put(R.id.attachment_group, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AnnouncementAttachmentBlockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AnnouncementAttachmentBlockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.melralor.core.ui.components.widget.MooText) bindings[1]
        );
    // The root has no id entry in the table; it is reached through slot 0 and kept only here,
    // since the base class has no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag before requestRebind makes hasPendingBindings report true until
        // executeBindings runs.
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
