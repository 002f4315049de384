/*
 * Concrete binding for the detail dialog layout, which has a LinearLayout root and no variables or
 * expressions. mapBindings walks the view tree into a six-slot array using the id table. The
 * constructor casts those slots into the superclass fields, keeps the root in its own field and
 * marks the binding dirty. The dirty flag is the only state, and executeBindings just clears it.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class MoreDetailDialogViewBindingImpl extends MoreDetailDialogViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot number must match the index cast in the private constructor: title_box is 1,
        // detail_box_title 2, close_layout 3, close 4 and recycler_view_list 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_box, 1);
        sViewsWithIds.put(R.id.detail_box_title, 2);
        sViewsWithIds.put(R.id.close_layout, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.recycler_view_list, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MoreDetailDialogViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root in slot 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MoreDetailDialogViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order with close first, so slot 4 is passed
        // before slots 3, 2, 5 and 1.
        super(bindingComponent, root, 0
                , (com.melralor.core.implementations.theme.MooImage) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (com.melralor.core.implementations.theme.MooText) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag before setRootTag stores this binding on the root in its
        // place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 under the same lock that hasPendingBindings and executeBindings take, so
            // they never see a half-written flag.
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
        // There are no variables here, so any id is accepted and nothing is stored.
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
