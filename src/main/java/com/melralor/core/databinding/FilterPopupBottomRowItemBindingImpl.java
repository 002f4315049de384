/*
 * Binds the filter popup's bottom row layout. The public constructor has mapBindings walk the
 * inflated tree into a five-slot array, and the private constructor casts those slots into the
 * views the parent binding exposes. The dirty flag is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each under the
 * instance lock.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

/**
 * Wires a filter item row. There are no variables, so a bind pass only clears the dirty flag.
 */
public class FilterPopupBottomRowItemBindingImpl extends FilterPopupBottomRowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, exposed as constraint. The ids below fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor; slot 1 becomes
        // the MooShape for color_item.
        sViewsWithIds.put(R.id.color_item, 1);
        sViewsWithIds.put(R.id.item_name_text, 2);
        sViewsWithIds.put(R.id.item_selected_image, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public FilterPopupBottomRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterPopupBottomRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.melralor.core.implementations.theme.MooShape) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melralor.core.implementations.theme.MooShape) bindings[4]
            , (com.melralor.core.implementations.theme.MooText) bindings[2]
            , (com.melralor.core.implementations.theme.MooImage) bindings[3]
            );
        // The root's layout tag is cleared once mapping is done, and setRootTag then ties the root
        // view to this binding.
        this.constraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a bind pass is due.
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
