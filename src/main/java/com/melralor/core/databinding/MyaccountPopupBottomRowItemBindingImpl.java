/*
 * Concrete binding for the popup row, whose ConstraintLayout root is also the constraint field.
 * mapBindings fills a five-slot array from the id table, and the constructor passes each slot to
 * the superclass. It then retags the root and marks the binding dirty. Because there are no
 * variables or observable fields, executeBindings only resets the dirty flag.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class MyaccountPopupBottomRowItemBindingImpl extends MyaccountPopupBottomRowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indexes are the slots the constructor casts: divider is 1, item_name_text 2,
        // user_icon 3 and item_selected_image 4.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.item_name_text, 2);
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.item_selected_image, 4);
    }

    public MyaccountPopupBottomRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root at 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyaccountPopupBottomRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes constraint. itemSelectedImage takes slot 4 and userIcon takes
        // slot 3, matching the id table above.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.melralor.core.implementations.theme.MooShape) bindings[1]
                , (com.melralor.core.implementations.theme.MooText) bindings[2]
                , (com.melralor.core.implementations.theme.MooImage) bindings[4]
                , (com.melralor.core.implementations.theme.MooImage) bindings[3]
        );
        // constraint is the root, so its layout tag is cleared before setRootTag stores this
        // binding on it.
        this.constraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any id is reported as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag to 0 makes hasPendingBindings return false until invalidateAll runs
        // again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
