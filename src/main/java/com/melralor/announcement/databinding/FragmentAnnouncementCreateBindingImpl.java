/*
 * Builds the create-announcement fragment binding. mapBindings walks the layout into seven slots,
 * one of which is a nested binding for the announcements_create_announcement_layout include inside
 * the ConstraintLayout. That nested binding is registered with setContainedBinding. Invalidation,
 * pending checks, lifecycle owner and rebinds are all forwarded to it, because executeBindings
 * here only clears its own bits.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melralor.announcement.R;

public class FragmentAnnouncementCreateBindingImpl extends FragmentAnnouncementCreateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in all. setIncludes says the view in slot 1 holds one include, the
    // create-announcement layout, and its binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[] {"announcements_create_announcement_layout"},
        new int[] {2},
        new int[] {R.layout.announcements_create_announcement_layout});
    // Slots found by id: 3 more, 4 search_bg, 5 search, 6 subject_picker_layout. Slot 0 is the
    // FrameLayout and slot 1 the ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.more, 3);
    sViewsWithIds.put(R.id.search_bg, 4);
    sViewsWithIds.put(R.id.search, 5);
    sViewsWithIds.put(R.id.subject_picker_layout, 6);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private final AnnouncementsCreateAnnouncementLayoutBinding mboundView1;

  public FragmentAnnouncementCreateBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAnnouncementCreateBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[0]
      , (com.melralor.core.ui.components.MoreDetailLayout) bindings[3]
      , (com.melralor.core.implementations.theme.MooSearchview) bindings[5]
      , (androidx.cardview.widget.CardView) bindings[4]
      , (com.melralor.core.ui.components.subject.SubjectPickerLayout) bindings[6]
      );
    this.frameContainer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.mboundView1 = (com.melralor.announcement.databinding.AnnouncementsCreateAnnouncementLayoutBinding) bindings[2];
    // Links the nested binding to this one, so its rebinds are driven from this parent.
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    // Must come after mboundView1 is assigned, because invalidateAll calls into it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The nested binding is invalidated as well, so both report pending work until the next pass.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are read under the lock; the nested binding is asked only after the lock is
    // released.
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same owner, so any observers it has follow the fragment's
    // lifecycle.
    mboundView1.setLifecycleOwner(lifecycleOwner);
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
    // Runs pending work in the nested binding immediately, as part of this pass.
    executeBindingsOn(mboundView1);
  }
  /**
   * All ones at start; the constructor's invalidateAll replaces it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
