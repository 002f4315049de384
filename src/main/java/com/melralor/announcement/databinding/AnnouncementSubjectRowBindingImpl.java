/*
 * Binds announcement_subject_row. One mapBindings pass collects the root CardView and eight
 * id-tagged views into a nine-slot array, and the constructor hands them to the parent's final
 * fields. The layout has no variables or observed fields, so the dirty flag only marks a pending
 * rebind. invalidateAll sets the flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings tests it under the instance lock.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;

public class AnnouncementSubjectRowBindingImpl extends AnnouncementSubjectRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Here title takes slot 6 and published_date_time takes slot 7, the reverse of the image row's
    // map.
    sViewsWithIds.put(R.id.constraint, 1);
    sViewsWithIds.put(R.id.main_image, 2);
    sViewsWithIds.put(R.id.category_group, 3);
    sViewsWithIds.put(R.id.category_color, 4);
    sViewsWithIds.put(R.id.category, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.published_date_time, 7);
    sViewsWithIds.put(R.id.description, 8);
  }

  public AnnouncementSubjectRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 9 slots: the root plus eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AnnouncementSubjectRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the parent's alphabetical parameters, so publishedDateTime takes slot
    // 7 and title takes slot 6.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.melralor.core.ui.components.widget.MooText) bindings[5]
        , (com.melralor.core.ui.components.widget.MooShape) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.melralor.core.ui.components.widget.MooText) bindings[8]
        , (com.melralor.core.ui.components.widget.MooImage) bindings[2]
        , (com.melralor.core.ui.components.widget.MooText) bindings[7]
        , (com.melralor.core.ui.components.widget.MooText) bindings[6]
        );
    // cardView already holds slot 0, so the root needs no private field. Its tag is cleared before
    // setRootTag stores this binding on it.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, and any nonzero value means pending.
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
      // No view depends on a variable, so a rebind only clears the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
