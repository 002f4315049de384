/*
 * Concrete binding for fragment_attendance_list with no variables or observed fields. mapBindings
 * collects the root and the three views that have ids into a four-slot array; the constructor
 * hands slots 3, 2 and 1 to the parent and keeps slot 0 as the FrameLayout root. One dirty bit in
 * mDirtyFlags, read and written while synchronized on this, signals a pending rebind, and
 * executeBindings only clears it.
 */
package com.melralor.attendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.attendance.R;

public class FragmentAttendanceListBindingImpl extends FragmentAttendanceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Array slot for each id: swipe refresh 1, list state 2, recycler view 3; slot 0 is the
        // root, which gives the size of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.attendance_list_state, 2);
        sViewsWithIds.put(R.id.attendance_list_recyclerview, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * All bits are set at first; invalidateAll in the constructor reduces this to 0x1, the only
     * bit this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAttendanceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAttendanceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 2, 1 because the parent constructor takes the recycler
        // view, then the list state, then the swipe refresh layout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melralor.core.ui.components.ListStateLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // This layout has no variables, yet every call reports success.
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
}
