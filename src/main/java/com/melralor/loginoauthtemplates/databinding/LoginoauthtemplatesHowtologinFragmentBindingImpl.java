/*
 * Concrete binding for the how-to-login layout, which holds no variables, so a binding pass only
 * clears the dirty flag. The constructor collects the root and seven views that have ids in one
 * mapBindings walk. It keeps the root ConstraintLayout in a private field, because the base class
 * has none for it. It then tags the root with this binding and calls invalidateAll for a first
 * rebind.
 */
package com.melralor.loginoauthtemplates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.loginoauthtemplates.R;

public class LoginoauthtemplatesHowtologinFragmentBindingImpl extends LoginoauthtemplatesHowtologinFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 through 7 of the mapped array; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.bg_overlay, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description_text, 6);
        sViewsWithIds.put(R.id.webview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginoauthtemplatesHowtologinFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root slot plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginoauthtemplatesHowtologinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above, so guideline_end at slot 3 feeds the
        // guidelineEnd parameter and guideline_start at slot 2 feeds guidelineStart.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooImage) bindings[1]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[4]
            , (com.melralor.core.ui.components.widget.MooText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            , (com.melralor.core.implementations.theme.MooWebView) bindings[7]
            );
        // The root is not a field of the base class, so it is kept here so that its tag can be
        // cleared before setRootTag runs.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 marks the binding dirty until executeBindings clears it, and requestRebind
            // schedules that pass.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to the views, so resetting the flags is what ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
