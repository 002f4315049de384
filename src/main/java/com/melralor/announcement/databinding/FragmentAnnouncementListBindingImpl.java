/*
 * Concrete binding for fragment_announcement_list that resolves every view in one pass when it is
 * built. The public constructor calls mapBindings to walk the inflated hierarchy into a nine-slot
 * array, with sViewsWithIds placing each identified view at a fixed index, and the private
 * constructor casts those slots into the superclass fields. The layout binds no variables or
 * observed fields, so binding work only resets mDirtyFlags, which records whether a rebind is
 * pending. invalidateAll sets the flag and executeBindings clears it, both under the object's own
 * lock.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;

public class FragmentAnnouncementListBindingImpl extends FragmentAnnouncementListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these eight ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.constraint, 2);
        sViewsWithIds.put(R.id.search_announcement, 3);
        sViewsWithIds.put(R.id.filter_button, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.announcement_list_state, 6);
        sViewsWithIds.put(R.id.announcement_list_recyclerview, 7);
        sViewsWithIds.put(R.id.filter_announcement_layout, 8);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public FragmentAnnouncementListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root plus the eight identified views, matching the highest index 8
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAnnouncementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.melralor.core.ui.components.ListStateLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.melralor.core.ui.components.filter.FilterLayout) bindings[8]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[4]
            , (com.melralor.core.ui.components.searchview.SearchView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Slot 0 holds the root view, which must be a FrameLayout or this cast fails.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Resets the root's plain tag to null once the hierarchy has been mapped.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so the first frame goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to track but a single pending rebind;
                // this replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still queued; there are no child bindings to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet true is returned for every variableId.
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
            // Clearing the flag here makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
