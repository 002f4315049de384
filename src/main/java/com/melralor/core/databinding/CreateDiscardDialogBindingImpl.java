/*
 * Concrete binding for the discard dialog. mapBindings collects the inflated views into a
 * seven-slot array: sViewsWithIds gives title through separator1 slots 1 to 6, and slot 0 holds
 * the card view. The constructor casts each slot into the parent's fields. One dirty-flag word
 * tracks pending work: construction marks it through invalidateAll. executeBindings only clears
 * it, since this binding has nothing else to evaluate.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;

public class CreateDiscardDialogBindingImpl extends CreateDiscardDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.description_text, 2);
    sViewsWithIds.put(R.id.item_text, 3);
    sViewsWithIds.put(R.id.continue_btn, 4);
    sViewsWithIds.put(R.id.cancel_btn, 5);
    sViewsWithIds.put(R.id.separator1, 6);
  }

  private long mDirtyFlags = -1L;

  public CreateDiscardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CreateDiscardDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The super arguments follow the parent's alphabetical parameter order, so the slot numbers
    // appear out of sequence; for example, cancel_btn is slot 5 but is passed first.
    super(bindingComponent, root, 0
        , (MooText) bindings[5]
        , (CardView) bindings[0]
        , (MooText) bindings[4]
        , (MooText) bindings[2]
        , (MooText) bindings[3]
        , (MooShape) bindings[6]
        , (MooText) bindings[1]
        );
    this.cardView.setTag(null);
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
}
