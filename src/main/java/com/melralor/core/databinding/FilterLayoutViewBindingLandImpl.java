/*
 * Builds the land filter panel's binding from the inflated view tree. mapBindings collects the
 * root plus seven id'd views into an eight-slot array. The private constructor casts them into the
 * superclass fields, and invalidateAll requests the first pass. executeBindings only clears the
 * dirty flag, since no variables or observed fields exist.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

/**
 * Wires the layout-land variant of filter_layout_view. cardView does not exist there and is
 * passed as null.
 */
public class FilterLayoutViewBindingLandImpl extends FilterLayoutViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, exposed as filterContainer. The ids below fill slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers differ from the portrait map: clear_text is 3 here but 2 there. Check slot
        // indices against this map alone.
        sViewsWithIds.put(R.id.filter_outside_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.clear_text, 3);
        sViewsWithIds.put(R.id.filters_text, 4);
        sViewsWithIds.put(R.id.apply_text, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public FilterLayoutViewBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 and slots 1 to 7 from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FilterLayoutViewBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots arrive as 5, null, 3, 2, 0, 1, 4, 7, 6 to match the alphabetical superclass
        // parameters. filterOutsideView is cast only to View, so any view type with that id fits.
        super(bindingComponent, root, 0
            , (com.melralor.core.implementations.theme.MooText) bindings[5]
            , null
            , (com.melralor.core.implementations.theme.MooText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.melralor.core.implementations.theme.MooText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.melralor.core.implementations.theme.MooShape) bindings[6]
            );
        // filterContainer is the root, so this clears the plain tag that mapBindings read from it.
        this.filterContainer.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flags with 0x1 and asks for the first bind pass.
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
            // True until executeBindings has run, whether after construction or after any
            // invalidateAll.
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
