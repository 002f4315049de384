/*
 * Connects the announcement detail screen to its three nested bindings (header, info, attachment)
 * and keeps a 4-bit dirty mask: one bit per nested binding plus bit 3 for a full refresh.
 * onFieldChange turns a whole-object change in a nested binding into that binding's bit.
 * hasPendingBindings reports any own bit or any child's pending work, and executeBindings clears
 * the mask and flushes the children in header, info, attachment order. Invalidation and the
 * lifecycle owner are pushed down to each child the same way.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melralor.announcement.BR;
import com.melralor.announcement.R;

public class FragmentAnnouncementDetailBindingImpl extends FragmentAnnouncementDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots. Slot 1, the inner LinearLayout, holds three includes whose bindings land in
    // slots 2, 3 and 4, in the order the layout names are listed.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[] {"announcement_header_block", "announcement_more_info_block", "announcement_attachment_block"},
        new int[] {2, 3, 4},
        new int[] {R.layout.announcement_header_block,
            R.layout.announcement_more_info_block,
            R.layout.announcement_attachment_block});
    // Views found by id: slot 5 is the swipe-refresh layout and slot 6 the scroll view. Slot 0 is
    // the GenericStatesLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.announcement_swipe_refresh_layout, 5);
    sViewsWithIds.put(R.id.scrollview, 6);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentAnnouncementDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAnnouncementDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // 3 observed local fields, matching the ids 0 to 2 handled by onFieldChange.
    super(bindingComponent, root, 3
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
      , (com.melralor.announcement.databinding.AnnouncementAttachmentBlockBinding) bindings[4]
      , (com.melralor.announcement.databinding.AnnouncementHeaderBlockBinding) bindings[2]
      , (com.melralor.announcement.databinding.AnnouncementMoreInfoBlockBinding) bindings[3]
      , (androidx.core.widget.NestedScrollView) bindings[6]
      , (com.melralor.core.ui.components.GenericStatesLayout) bindings[0]
      );
    // Registers each nested binding as contained, so its rebinds are driven from this parent.
    setContainedBinding(this.attachment);
    setContainedBinding(this.header);
    setContainedBinding(this.info);
    this.rootLayout = (android.widget.LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.statesLayout.setTag(null);
    setRootTag(root);
    // Must run last, because invalidateAll calls into header, info and attachment, which are all
    // assigned by this point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 3, the full-refresh flag, is set. Bits 0 to 2 are set only when onFieldChange
        // reports a change in a nested binding.
        mDirtyFlags = 0x8L;
    }
    header.invalidateAll();
    info.invalidateAll();
    attachment.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Children are asked in header, info, attachment order, and the first one with pending work
    // ends the check.
    if (header.hasPendingBindings()) {
      return true;
    }
    if (info.hasPendingBindings()) {
      return true;
    }
    if (attachment.hasPendingBindings()) {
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
    header.setLifecycleOwner(lifecycleOwner);
    info.setLifecycleOwner(lifecycleOwner);
    attachment.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the flag mapping below: 0 header, 1 info, 2 attachment. Any other id
    // changes nothing and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.melralor.announcement.databinding.AnnouncementHeaderBlockBinding) object, fieldId);
      case 1 :
        return onChangeInfo((com.melralor.announcement.databinding.AnnouncementMoreInfoBlockBinding) object, fieldId);
      case 2 :
        return onChangeAttachment((com.melralor.announcement.databinding.AnnouncementAttachmentBlockBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(AnnouncementHeaderBlockBinding Header, int fieldId) {
    // Only BR._all, meaning the whole object changed, is acted on. For example, a header change
    // with BR._all turns mDirtyFlags from 0 into 0x1, so hasPendingBindings becomes true. Any
    // narrower field id returns false and sets no bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInfo(AnnouncementMoreInfoBlockBinding Info, int fieldId) {
    // Same rule as onChangeHeader, but for bit 1: a BR._all change in info turns 0x1 into 0x3.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAttachment(AnnouncementAttachmentBlockBinding Attachment, int fieldId) {
    // Same rule for bit 2: a BR._all change in attachment ORs in 0x4.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared before the children run, so a change reported while they execute sets
      // a bit again and is handled in a later pass.
      mDirtyFlags = 0;
    }
    // Flushes the children in header, info, attachment order, the same order the includes occupy
    // slots 2 to 4.
    executeBindingsOn(header);
    executeBindingsOn(info);
    executeBindingsOn(attachment);
  }
  /**
   * All ones at start; the constructor's invalidateAll replaces it with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): info
      flag 2 (0x4L): attachment
      flag 3 (0x8L): null
    flag mapping end*/
}
