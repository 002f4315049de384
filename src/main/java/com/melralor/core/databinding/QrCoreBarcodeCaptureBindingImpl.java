/*
 * Concrete binding for qr_core_barcode_capture that also owns an ActionsMainQrBinding for an
 * included layout. The constructor wires up both. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on the included one, so
 * the two stay in step. The layout itself binds no variables, so the only work a pass does is
 * clear its own flag and run the child's pending work.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melralor.core.R;

public class QrCoreBarcodeCaptureBindingImpl extends QrCoreBarcodeCaptureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to match the 7-slot bindings array. setIncludes(0, ...) records that the root at index
    // 0 contains an include tagged actions_main_qr, whose binding fills slot 1 and inflates
    // R.layout.actions_main_qr.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"actions_main_qr"},
        new int[] {1},
        new int[] {R.layout.actions_main_qr});
    // Plain views take slots 2 to 6. Slot 0 is the root and slot 1 is the included binding, giving
    // the count of 7 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview, 2);
    sViewsWithIds.put(R.id.graphicOverlay, 3);
    sViewsWithIds.put(R.id.textView, 4);
    sViewsWithIds.put(R.id.topText, 5);
    sViewsWithIds.put(R.id.barcode_square, 6);
  }
  // views
  @NonNull
  private final ActionsMainQrBinding mboundView0;

  /**
   * All bits set at first, so a pass counts as pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public QrCoreBarcodeCaptureBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private QrCoreBarcodeCaptureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root FrameLayout, passed as topLayout. The views in slots 2 to 6 follow
    // sViewsWithIds, for example bindings[6] is barcode_square.
    super(bindingComponent, root, 0
        , (com.melralor.core.implementations.theme.MooImage) bindings[6]
        , (com.melralor.core.ui.components.qrScan.qrcodeReader.QrGraphicOverlay) bindings[3]
        , (com.melralor.core.ui.components.qrScan.qrcodeReader.CameraSourcePreview) bindings[2]
        , (com.melralor.core.implementations.theme.MooText) bindings[4]
        , (android.widget.FrameLayout) bindings[0]
        , (com.melralor.core.implementations.theme.MooText) bindings[5]
        );
    // Slot 1 holds a binding rather than a view because sIncludes registered it.
    // setContainedBinding makes this binding the child's container.
    this.mboundView0 = (ActionsMainQrBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    this.topLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invalidating the child as well ensures that its views are re-evaluated on the same rebind.
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here too. Without this check, a caller
    // could skip a needed executePendingBindings.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layout uses the same LifecycleOwner as this binding for any
    // LiveData it observes.
    mboundView0.setLifecycleOwner(lifecycleOwner);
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
    // The flag is cleared first, then the included binding runs its own pending work as part of
    // this pass.
    executeBindingsOn(mboundView0);
  }
}
