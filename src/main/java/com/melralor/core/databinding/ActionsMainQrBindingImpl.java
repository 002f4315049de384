/*
 * Concrete binding for actions_main_qr with no variables and no observed fields, so its only state
 * is a dirty flag that invalidateAll sets to 1 and executeBindings clears. The constructor
 * collects the views through mapBindings, passes them up, tags the root and schedules a first
 * rebind.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooImage;

public class ActionsMainQrBindingImpl extends ActionsMainQrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is taken by the root, so the only id-mapped view, flashIcon, goes to slot 1 of
        // the two-slot array.
        sViewsWithIds.put(R.id.flashIcon, 1);
    }

    public ActionsMainQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActionsMainQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MooImage) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // flashIconButton is bindings[0], the root view, and its tag is cleared after mapping.
        this.flashIconButton.setTag(null);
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
            // Returns true from construction until the first executeBindings, since both the
            // starting all-ones value and the 0x1 set by invalidateAll are nonzero.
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
