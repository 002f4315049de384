/*
 * Concrete binding for generic_popup_layout. Eleven view ids map to slots 1 to 11, and mapBindings
 * fills a twelve-slot array from the root. The constructor hands each slot to the parent in field
 * order, with slot 0 becoming genericPopupContainer, then clears the root's tag, attaches itself
 * to the root and requests a rebind. The dirty flag, guarded by synchronized(this), is the only
 * mutable state, and executeBindings resets it without touching any view.
 */
package com.melralor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class GenericPopupLayoutBindingImpl extends GenericPopupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, for example cardView at 1, cancel at 4, apply_text at 9
        // and child_container at 11. Each must match the index used in the cast list below.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.cancel_button_header, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.optional_header_layout, 5);
        sViewsWithIds.put(R.id.optional_layout, 6);
        sViewsWithIds.put(R.id.clear_text, 7);
        sViewsWithIds.put(R.id.header_text, 8);
        sViewsWithIds.put(R.id.apply_text, 9);
        sViewsWithIds.put(R.id.header_separator, 10);
        sViewsWithIds.put(R.id.child_container, 11);
    }

    public GenericPopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 leaves slot 0 for the root and slots 1 to 11 for the mapped ids. child_container
        // needs index 11, the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GenericPopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, applyText, reads bindings[9] because apply_text was mapped to 9. The
        // parent's alphabetical parameter order is why the indices jump around.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooText) bindings[9]
            , (com.melralor.core.ui.components.widget.MooButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (com.melralor.core.ui.components.widget.MooText) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melralor.core.implementations.theme.MooShape) bindings[10]
            , (com.melralor.core.ui.components.widget.MooText) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.melralor.core.implementations.theme.MooShape) bindings[3]
            );
        // genericPopupContainer holds the root here, so this clears the root's tag before
        // setRootTag attaches the binding.
        this.genericPopupContainer.setTag(null);
        setRootTag(root);
        // Comes last, so the rebind is requested only once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value; one bit is enough because any nonzero value
                // means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a concurrent invalidateAll or
            // executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is accepted, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observable field triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; the popup's views keep whatever state callers set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
