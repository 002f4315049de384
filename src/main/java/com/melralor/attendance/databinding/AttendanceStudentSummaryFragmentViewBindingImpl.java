/*
 * Holds the views of the student summary fragment and runs the data-binding rebind cycle for them.
 * The public constructor lets mapBindings sort the inflated views into an eight-slot array keyed
 * by sViewsWithIds. The private constructor passes those slots to the superclass and keeps the two
 * containers that have no id. One dirty-flag long, guarded by synchronized(this), is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.melralor.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralor.attendance.R;

public class AttendanceStudentSummaryFragmentViewBindingImpl extends AttendanceStudentSummaryFragmentViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; slots 0 and 1 have no entry because
        // those two containers carry no id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.summary, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.list_state_layout, 5);
        sViewsWithIds.put(R.id.attendace_recycler_view, 6);
        sViewsWithIds.put(R.id.subject_picker_attendance_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public AttendanceStudentSummaryFragmentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, covering indices 0 to 7, which is one above the highest mapped
        // slot of 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AttendanceStudentSummaryFragmentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has anything to
        // handle. Slot 2 is wrapped by the row binding's bind, or passed as null when that slot is
        // empty.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.melralor.core.ui.components.ListStateLayout) bindings[5]
            , (com.melralor.core.ui.components.MoreDetailLayout) bindings[3]
            , (com.melralor.core.ui.components.subject.SubjectPickerLayout) bindings[7]
            , bindings[2] != null ? AttendanceStudentSummaryListRowBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags and writes no view, so after a rebind hasPendingBindings
            // returns false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
