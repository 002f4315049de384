/*
 * Concrete binding for the picker layout, whose root LinearLayout doubles as the
 * rolesPickerContainer field. mapBindings fills a six-slot array from the id table, and the
 * constructor casts each slot into the superclass. It then retags the root and marks the binding
 * dirty. No variables or observable fields exist, so the dirty flag is the only state kept.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class MyaccountPickerLayoutViewBindingImpl extends MyaccountPickerLayoutViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: cardView is 1,
        // roles_picker_header_layout 2, cancel 3, list_state 4 and recycler_view 5.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.roles_picker_header_layout, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.list_state, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public MyaccountPickerLayoutViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root at 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MyaccountPickerLayoutViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cancel (slot 3) is passed first because the superclass takes views in field-name order.
        // The root, slot 0, becomes rolesPickerContainer.
        super(bindingComponent, root, 0
                , (com.melralor.core.implementations.theme.MooButton) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (com.melralor.core.ui.components.ListStateLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
        );
        // rolesPickerContainer is the root, so clearing its layout tag here lets setRootTag store
        // this binding on it.
        this.rolesPickerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit under the lock before scheduling the rebind pass.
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
        // No variables exist, so any id counts as set and nothing is stored.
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
