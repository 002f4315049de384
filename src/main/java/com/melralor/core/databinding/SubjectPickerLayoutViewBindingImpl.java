/*
 * Concrete binding for subject_picker_layout_view that resolves eleven views into the base-class
 * fields and tracks rebinds with a single dirty flag. The constructor fills an array indexed by
 * sViewsWithIds, passes it up, tags the root and schedules a first pass. Nothing in the layout is
 * bound to variables, so a pass only clears the flag and hasPendingBindings reports whether it is
 * set.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class SubjectPickerLayoutViewBindingImpl extends SubjectPickerLayoutViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ten ids take slots 1 to 10 and slot 0 holds the root, so mapBindings is called with a count
    // of 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.subject_picker_header_layout, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.separator, 4);
    sViewsWithIds.put(R.id.cancel, 5);
    sViewsWithIds.put(R.id.list_state, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.textWebview, 8);
    sViewsWithIds.put(R.id.text_label, 9);
    sViewsWithIds.put(R.id.send_button, 10);
  }

  /**
   * All bits set until the first executeBindings, so a fresh binding reports pending work.
   */
  private long mDirtyFlags = -1L;

  public SubjectPickerLayoutViewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Casts follow the base constructor's parameter order, not the slot order. For example, cancel
   * comes from bindings[5] and the root container from bindings[0].
   */
  private SubjectPickerLayoutViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melralor.core.implementations.theme.MooButton) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.melralor.core.ui.components.ListStateLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.melralor.core.implementations.theme.MooText) bindings[10]
        , (com.melralor.core.implementations.theme.MooShape) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.melralor.core.implementations.theme.MooText) bindings[9]
        , (com.melralor.core.implementations.theme.MooWebView) bindings[8]
        , (com.melralor.core.implementations.theme.MooText) bindings[3]
        );
    // Clears the root's tag before setRootTag stores this binding there, so that a later bind on
    // the root returns this instance.
    this.subjectPickerContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so the first frame runs a binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by this binding's lock so that the write cannot race with the reset in
    // executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock used for writes, so the answer reflects the latest
    // invalidation.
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
    // Clearing the flag completes the pass, after which hasPendingBindings returns false until the
    // next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
