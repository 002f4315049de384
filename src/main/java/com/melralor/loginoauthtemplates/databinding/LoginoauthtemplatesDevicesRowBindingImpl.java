/*
 * Concrete binding for the device row layout, which holds no variables, so binding only resets the
 * dirty flag. The constructor maps all ten views that have ids, plus the root CardView, into an
 * array in one walk and casts each slot into the matching base-class field. It then tags the root
 * with this binding and requests a first rebind through invalidateAll.
 */
package com.melralor.loginoauthtemplates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.loginoauthtemplates.R;

public class LoginoauthtemplatesDevicesRowBindingImpl extends LoginoauthtemplatesDevicesRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to array slots 1 through 10; slot 0 holds the root CardView, which needs no entry
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraint, 1);
        sViewsWithIds.put(R.id.main_image, 2);
        sViewsWithIds.put(R.id.device_name, 3);
        sViewsWithIds.put(R.id.device_model, 4);
        sViewsWithIds.put(R.id.location, 5);
        sViewsWithIds.put(R.id.last_login, 6);
        sViewsWithIds.put(R.id.logout_click, 7);
        sViewsWithIds.put(R.id.logout_icon, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guideline3, 10);
    }

    public LoginoauthtemplatesDevicesRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is one root slot plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginoauthtemplatesDevicesRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers above: device_model was put at slot 4, so
        // deviceModel reads bindings[4], and the root CardView reads slot 0.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.melralor.core.ui.components.widget.MooText) bindings[4]
            , (com.melralor.core.ui.components.widget.MooText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.melralor.core.ui.components.widget.MooText) bindings[6]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[8]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[2]
            );
        // Clears the root's tag so that setRootTag can store this binding on it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0 marks the row dirty, and requestRebind then schedules executeBindings,
            // which clears the flag again.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
