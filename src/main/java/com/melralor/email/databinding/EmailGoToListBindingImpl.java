/*
 * Concrete binding for email_go_to_list. A static id table gives each of six id'd views a slot,
 * and mapBindings fills a seven-slot array whose slot 0 is the root. The private constructor casts
 * the slots into the parent's fields. The layout has no variables or observable fields, so a
 * rebind only clears the dirty flag that invalidateAll sets.
 */
package com.melralor.email.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralor.email.R;

public class EmailGoToListBindingImpl extends EmailGoToListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root, which is why the array on the
        // constructor path has 7 entries.
        sViewsWithIds.put(R.id.constraint, 1);
        sViewsWithIds.put(R.id.goToListImage, 2);
        sViewsWithIds.put(R.id.linearLayout2, 3);
        sViewsWithIds.put(R.id.lastPageTitle, 4);
        sViewsWithIds.put(R.id.lastPageSubtitle, 5);
        sViewsWithIds.put(R.id.guide_start, 6);
    }

    public EmailGoToListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EmailGoToListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root CardView, becomes goToMessagesCanvasList, and the other slots follow
        // the table. For example, R.id.lastPageTitle maps to 4, so bindings[4] becomes
        // lastPageTitle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            , (com.melralor.core.ui.components.widget.MooText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the root's plain tag once mapping is done. setRootTag then attaches this binding
        // to the root, so a later bind on the same view can find it.
        this.goToMessagesCanvasList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing finer to track. It also replaces the
                // all-ones value the field starts with.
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
        // No observable fields are registered (local field count 0), so no change notification
        // leads to a rebind.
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
