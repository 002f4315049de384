/*
 * Connects an inflated header block to its binding. A static table gives each of the eight view
 * ids a slot from 1 to 8 in a nine-element array, and mapBindings fills that array by walking the
 * view tree. The private constructor then casts each slot to its widget type and passes them to
 * the base fields, keeping slot 0 as the root ConstraintLayout. No variables are held, so
 * rebinding reduces to one dirty bit: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it without changing any view.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;

public class AnnouncementHeaderBlockBindingImpl extends AnnouncementHeaderBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes are positions in the bindings array: R.id.publish_date_time goes to slot 1,
        // and bindings[1] becomes publishDateTime, the last constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.publish_date_time, 1);
        sViewsWithIds.put(R.id.options, 2);
        sViewsWithIds.put(R.id.announcement_title, 3);
        sViewsWithIds.put(R.id.image_background, 4);
        sViewsWithIds.put(R.id.blurView, 5);
        sViewsWithIds.put(R.id.main_image, 6);
        sViewsWithIds.put(R.id.image_group, 7);
        sViewsWithIds.put(R.id.description_text, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AnnouncementHeaderBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root in slot 0 plus slots 1 through 8 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AnnouncementHeaderBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type the table's id has in the layout; for example, slot
        // 5, R.id.blurView, is cast to BlurView and fills blurView.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooText) bindings[3]
            , (eightbitlab.com.blurview.BlurView) bindings[5]
            , (com.melralor.core.ui.components.widget.MooText) bindings[8]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[6]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[2]
            , (com.melralor.core.ui.components.widget.MooText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to identify the root layout.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on that view return this instance.
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All access to mDirtyFlags happens inside a lock on this binding, so a set here and a
        // clear in executeBindings cannot overlap.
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
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; running this only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
