/*
 * Concrete binding for activity_main that maps six id-tagged views plus the root into a seven-slot
 * array and hands them to ActivityMainBinding. With no variables and no observed fields, binding
 * work is reduced to a dirty flag: invalidateAll sets it to 1 and schedules a rebind, and
 * executeBindings sets it back to 0.
 */
package com.melralor.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooText;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is left for the root, so ids take 1 to 6 and mapBindings is asked for 7 slots;
        // adding a view needs a new index and a larger count.
        sViewsWithIds.put(R.id.body_container, 1);
        sViewsWithIds.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.transition_container, 3);
        sViewsWithIds.put(R.id.subheader_label, 4);
        sViewsWithIds.put(R.id.content_main, 5);
        sViewsWithIds.put(R.id.drawer_container, 6);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (DrawerLayout) bindings[0]
            , (MooText) bindings[4]
            , (CardView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        // drawerLayout is slot 0, the root itself, and its tag is cleared after mapping, before
        // setRootTag records this binding on the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // Returns true for any id without storing anything.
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
