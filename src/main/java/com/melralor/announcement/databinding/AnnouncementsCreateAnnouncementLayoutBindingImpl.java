/*
 * Binds announcements_create_announcement_layout. One mapBindings pass fills a thirteen-slot array
 * with the root ConstraintLayout and twelve id-tagged views, and the constructor hands the twelve
 * to the parent's final fields. The layout has no variables or observed fields, so the dirty flag
 * only marks a pending rebind. invalidateAll sets the flag and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings tests it, all under a lock on the instance.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;

public class AnnouncementsCreateAnnouncementLayoutBindingImpl extends AnnouncementsCreateAnnouncementLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Twelve ids take slots 1 to 12 in layout order, from txt_announcement_title to
    // btn_create_announcement, and slot 0 is the root.
    sViewsWithIds.put(R.id.txt_announcement_title, 1);
    sViewsWithIds.put(R.id.ed_announcement_title, 2);
    sViewsWithIds.put(R.id.announcement_seperator, 3);
    sViewsWithIds.put(R.id.announcement_title_validation, 4);
    sViewsWithIds.put(R.id.date_key, 5);
    sViewsWithIds.put(R.id.date, 6);
    sViewsWithIds.put(R.id.date_seperator, 7);
    sViewsWithIds.put(R.id.announcement_date_validation, 8);
    sViewsWithIds.put(R.id.desc_key, 9);
    sViewsWithIds.put(R.id.ed_announcement_description, 10);
    sViewsWithIds.put(R.id.description_validation, 11);
    sViewsWithIds.put(R.id.btn_create_announcement, 12);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AnnouncementsCreateAnnouncementLayoutBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 13 slots: the root plus twelve ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AnnouncementsCreateAnnouncementLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the parent's alphabetical parameters; for example,
    // announcementDateValidation comes from slot 8 and txtAnnouncementTitle from slot 1.
    super(bindingComponent, root, 0
        , (com.melralor.core.ui.components.widget.MooText) bindings[8]
        , (com.melralor.core.ui.components.widget.MooShape) bindings[3]
        , (com.melralor.core.ui.components.widget.MooText) bindings[4]
        , (com.melralor.core.ui.components.widget.MooText) bindings[12]
        , (com.melralor.core.ui.components.widget.MooText) bindings[6]
        , (com.melralor.core.ui.components.widget.MooText) bindings[5]
        , (com.melralor.core.ui.components.widget.MooShape) bindings[7]
        , (com.melralor.core.ui.components.widget.MooText) bindings[9]
        , (com.melralor.core.ui.components.widget.MooText) bindings[11]
        , (com.melralor.core.implementations.theme.MooEditTextView) bindings[10]
        , (com.melralor.core.implementations.theme.MooEditTextView) bindings[2]
        , (com.melralor.core.ui.components.widget.MooText) bindings[1]
        );
    // The root ConstraintLayout has no public field, so it is kept here and its tag is cleared
    // before setRootTag stores this binding on the root view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // No view depends on a variable, so a rebind only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
