/*
 * Builds the filter category row's binding from its inflated views. mapBindings fills a four-slot
 * array using sViewsWithIds. The private constructor casts each slot into the superclass fields,
 * and invalidateAll requests the first pass. With no variables or observed fields, executeBindings
 * only clears mDirtyFlags.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

/**
 * Wires a filter category row. There are no variables, so a bind pass only clears the dirty
 * flag.
 */
public class FilterPopupBottomRowCategoryBindingImpl extends FilterPopupBottomRowCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, exposed as cardView. The ids below fill slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_name_text, 1);
        sViewsWithIds.put(R.id.recycler_view_item, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public FilterPopupBottomRowCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root CardView and 1 to 3 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterPopupBottomRowCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 0, 1, 3, 2, so that divider and recyclerViewItem land in their
        // alphabetical parameter positions. The root at slot 0 is cast to CardView, so the
        // layout's root must remain a CardView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.melralor.core.implementations.theme.MooText) bindings[1]
            , (com.melralor.core.implementations.theme.MooShape) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // cardView is the root, so this clears the plain tag that mapBindings read.
        this.cardView.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x1 in place of the all-ones initializer and requests the first bind
        // pass.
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
            // Non-zero from construction until executeBindings runs.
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
        // No local fields are registered, so no change can ask for a rebind.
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
