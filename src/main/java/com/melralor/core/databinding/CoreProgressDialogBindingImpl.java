/*
 * Builds the progress dialog binding from a two-slot mapBindings pass. Slot 1, the message, goes
 * up to CoreProgressDialogBinding, while slot 0, the root, stays here with its tag cleared. The
 * binding then follows a one-bit dirty cycle under the instance lock: the bit is set by the
 * constructor and invalidateAll, read by hasPendingBindings and reset by executeBindings.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

/**
 * Wires the progress dialog layout. There are no variables, so a bind pass only clears the
 * dirty flag.
 */
public class CoreProgressDialogBindingImpl extends CoreProgressDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the message takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_message, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CoreProgressDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root plus the single id in sViewsWithIds; the bindings[1] read in the next
        // constructor depends on it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CoreProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralor.core.implementations.theme.MooText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first bind pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here, so invalidating sets exactly that bit.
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
        // The layout declares no variables, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can make the binding dirty.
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
