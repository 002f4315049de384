/*
 * Concrete binding for the devices fragment layout, which holds no variables or expressions, so a
 * binding pass does nothing beyond clearing the dirty flag. The constructor finds every view that
 * has an id in one pass with mapBindings and casts those views into the base-class fields. It then
 * tags the root and calls invalidateAll so that a first rebind is requested.
 */
package com.melralor.loginoauthtemplates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.loginoauthtemplates.R;

public class LoginoauthtemplatesDevicesFragmentBindingImpl extends LoginoauthtemplatesDevicesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, a SwipeRefreshLayout, so the ids take slots 1 through 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_image, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.your_devices, 4);
        sViewsWithIds.put(R.id.settings_list_state, 5);
        sViewsWithIds.put(R.id.mydevices_list_recyclerview, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
    }

    public LoginoauthtemplatesDevicesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is one root slot plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginoauthtemplatesDevicesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.melralor.core.ui.components.widget.MooText) bindings[2]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.melralor.core.ui.components.widget.MooText) bindings[3]
            , (com.melralor.core.ui.components.ListStateLayout) bindings[5]
            , (com.melralor.core.ui.components.widget.MooText) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.myDevicesSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used, and any non-zero value makes hasPendingBindings report
            // true until executeBindings runs.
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
        // No variable is stored here, so every id is accepted and ignored while the call still
        // reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to the views, so clearing the flags under the same lock that
        // hasPendingBindings uses is what ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
