/*
 * Builds the portrait filter panel's binding from the inflated view tree. mapBindings collects the
 * root plus six id'd views into a seven-slot array. The private constructor casts them into the
 * superclass fields in alphabetical parameter order, and invalidateAll requests the first pass. No
 * variables or observed fields exist, so executeBindings only resets the dirty flag that
 * hasPendingBindings reads.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

/**
 * Wires the default (portrait) filter_layout_view. The land-only views are passed as null.
 */
public class FilterLayoutViewBindingImpl extends FilterLayoutViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, exposed as filterContainer. The ids below fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        // Only portrait views are listed here. filter_outside_view and container are absent, which
        // is why their fields get null below.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.clear_text, 2);
        sViewsWithIds.put(R.id.filters_text, 3);
        sViewsWithIds.put(R.id.apply_text, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public FilterLayoutViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FilterLayoutViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots arrive as 4, 1, 2, null, 0, null, 3, 6, 5. The two nulls are container and
        // filterOutsideView, and slot 0, the root, becomes filterContainer.
        super(bindingComponent, root, 0
            , (com.melralor.core.implementations.theme.MooText) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.melralor.core.implementations.theme.MooText) bindings[2]
            , null
            , (android.widget.FrameLayout) bindings[0]
            , null
            , (com.melralor.core.implementations.theme.MooText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.melralor.core.implementations.theme.MooShape) bindings[5]
            );
        // filterContainer is the root, so this clears the plain tag that mapBindings read from it.
        this.filterContainer.setTag(null);
        setRootTag(root);
        // Runs last, so the all-ones initial flags are narrowed to 0x1 and a first bind pass is
        // requested.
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
        // The layout declares no variables, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can trigger a rebind.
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
