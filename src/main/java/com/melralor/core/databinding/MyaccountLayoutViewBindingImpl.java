/*
 * Concrete binding for the account layout. Its root LinearLayout is itself a field, roleContainer,
 * so no separate root field is kept. mapBindings fills a seven-slot array from the id table below,
 * the constructor hands the slots to the superclass, and invalidateAll sets one dirty bit. With no
 * variables or observable fields, the dirty flag is the only state, and executeBindings resets it.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class MyaccountLayoutViewBindingImpl extends MyaccountLayoutViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index is the slot the constructor casts: role_card_view is 1, role_header_layout 2,
        // title 3, separator 4, recycler_view 5 and placeholder 6.
        sViewsWithIds.put(R.id.role_card_view, 1);
        sViewsWithIds.put(R.id.role_header_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.placeholder, 6);
    }

    public MyaccountLayoutViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MyaccountLayoutViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes in as roleContainer. The arguments follow field-name order, so
        // placeholder (slot 6) comes first and title (slot 3) comes last.
        super(bindingComponent, root, 0
                , (com.melralor.core.implementations.theme.MooShape) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (com.melralor.core.implementations.theme.MooShape) bindings[4]
                , (com.melralor.core.implementations.theme.MooText) bindings[3]
        );
        // roleContainer is the root here, so this clears the root's layout tag before setRootTag
        // stores this binding on it.
        this.roleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Lowers the flag from all bits set to the single bit 1; requestRebind then schedules
            // a pass that ends in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value, because this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
