/*
 * Concrete binding for the cancelable popup. mapBindings collects the inflated views into a
 * five-slot array, and the constructor casts each slot into the parent's fields. sViewsWithIds
 * assigns the slots (title 1, subtitle 2, content 3, cancel_btn 4), and slot 0 holds the card
 * container. A single dirty-flag word tracks pending work: construction marks it and requests a
 * rebind. executeBindings then clears it and runs the content stub's own binding once that binding
 * exists.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.melralor.core.R;
import com.melralor.core.ui.components.widget.MooText;

public class CoreUiCancelablePopupBindingImpl extends CoreUiCancelablePopupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.subtitle, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.cancel_btn, 4);
  }

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * bit 0.
   */
  private long mDirtyFlags = -1L;

  public CoreUiCancelablePopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CoreUiCancelablePopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MooText) bindings[4]
        , new ViewStubProxy((ViewStub) bindings[3])
        , (CardView) bindings[0]
        , (MooText) bindings[2]
        , (MooText) bindings[1]
        );
    // Links the proxy to this binding so that whatever the stub inflates is tied back to it.
    this.content.setContainingBinding(this);
    this.popupContainer.setTag(null);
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
    if (content.getBinding() != null) {
      executeBindingsOn(content.getBinding());
    }
  }
}
