/*
 * Concrete binding for the landscape credential layout; it finds the views once in its constructor
 * and binds no data to them. The public constructor maps the tree into a three-slot array, and the
 * private one casts each slot into the parent's fields. After that the dirty flag records only
 * whether a scheduled pass has run: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it under the same lock.
 */
package com.melralor.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.profile.R;

public class ProfileCredentialLandscapeViewBindingImpl extends ProfileCredentialLandscapeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // is found by its layout tag rather than an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.credential_landscape_recycler_view, 1);
        sViewsWithIds.put(R.id.viewpager_pager_indicator, 2);
    }

    public ProfileCredentialLandscapeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: two id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileCredentialLandscapeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the RecyclerView is in
        // slot 1, the root MooRotateLayout in slot 0 and the indicator in slot 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.melralor.profile.module.MooRotateLayout) bindings[0]
            , (com.melralor.core.ui.components.PaginationLayout) bindings[2]
            );
        // Clears the plain tag the root carried for mapping; setRootTag then stores this binding
        // on the root under its own key.
        this.landscapeRotateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks one pending pass; requestRebind schedules executeBindings,
                // which resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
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
