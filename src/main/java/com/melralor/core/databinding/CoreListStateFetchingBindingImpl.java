/*
 * Concrete binding for the list fetching state layout. The id table puts the fetching image at
 * index 1 and the message at index 2, the root LinearLayout takes index 0, and the constructor
 * casts each into its field. The layout has no variables, so a rebind only clears mDirtyFlags,
 * which invalidateAll sets and hasPendingBindings checks, each while synchronized on this.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class CoreListStateFetchingBindingImpl extends CoreListStateFetchingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 and 2 come from this table, and the root takes index 0, so the array size
        // passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fetching_image, 1);
        sViewsWithIds.put(R.id.fetching_message, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CoreListStateFetchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must exist before the private constructor, because the this(...) call has to
        // come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoreListStateFetchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melralor.core.implementations.theme.MooImage) bindings[1]
            , (com.melralor.core.implementations.theme.MooText) bindings[2]
            );
        // The root is kept here because the superclass exposes only the image and the message.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, now that the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending rebind, since nothing else can dirty this binding.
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
        // Every variable id is accepted and its value ignored, as the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values go to the views, so clearing the flag completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
