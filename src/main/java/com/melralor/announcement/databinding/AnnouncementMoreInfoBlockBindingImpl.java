/*
 * Connects an inflated more-info block to its binding. A static table gives each of the twenty-two
 * view ids a slot from 1 to 22 in a twenty-three-element array, and mapBindings fills that array
 * by walking the view tree. The private constructor then casts each slot to its widget type and
 * passes them to the base fields, keeping slot 0 as the root ConstraintLayout. No variables are
 * held, so rebinding reduces to one dirty bit: invalidateAll sets it, hasPendingBindings reports
 * it and executeBindings clears it without touching any view.
 */
package com.melralor.announcement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;

public class AnnouncementMoreInfoBlockBindingImpl extends AnnouncementMoreInfoBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 hold the labels, image, shape, chip group and gallery list, and slots 17
        // to 22 hold the six Groups; R.id.gallery_group, for example, maps to slot 22, and
        // bindings[22] fills galleryGroup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_title, 1);
        sViewsWithIds.put(R.id.location_image, 2);
        sViewsWithIds.put(R.id.location_value, 3);
        sViewsWithIds.put(R.id.location_address, 4);
        sViewsWithIds.put(R.id.category_title, 5);
        sViewsWithIds.put(R.id.category_color_view, 6);
        sViewsWithIds.put(R.id.category_value, 7);
        sViewsWithIds.put(R.id.subcategory_chip_group, 8);
        sViewsWithIds.put(R.id.contact_email_title, 9);
        sViewsWithIds.put(R.id.contact_email_value, 10);
        sViewsWithIds.put(R.id.contact_phone_title, 11);
        sViewsWithIds.put(R.id.contact_phone_value, 12);
        sViewsWithIds.put(R.id.publish_by_title, 13);
        sViewsWithIds.put(R.id.publish_by_value, 14);
        sViewsWithIds.put(R.id.gallery_title, 15);
        sViewsWithIds.put(R.id.gallery_recycler_view, 16);
        sViewsWithIds.put(R.id.location_group, 17);
        sViewsWithIds.put(R.id.category_group, 18);
        sViewsWithIds.put(R.id.email_group, 19);
        sViewsWithIds.put(R.id.phone_group, 20);
        sViewsWithIds.put(R.id.publishedby_group, 21);
        sViewsWithIds.put(R.id.gallery_group, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AnnouncementMoreInfoBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 is the root in slot 0 plus the twenty-two table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AnnouncementMoreInfoBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for
        // example, bindings[6], the category color shape, comes first and bindings[8], the chip
        // group, comes last. Each cast must match the widget type its id has in the layout.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooShape) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            , (com.melralor.core.ui.components.widget.MooText) bindings[7]
            , (com.melralor.core.ui.components.widget.MooText) bindings[9]
            , (com.melralor.core.ui.components.widget.MooText) bindings[10]
            , (com.melralor.core.ui.components.widget.MooText) bindings[11]
            , (com.melralor.core.ui.components.widget.MooText) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.melralor.core.ui.components.widget.MooText) bindings[15]
            , (com.melralor.core.ui.components.widget.MooText) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[2]
            , (com.melralor.core.ui.components.widget.MooText) bindings[1]
            , (com.melralor.core.ui.components.widget.MooText) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (com.melralor.core.ui.components.widget.MooText) bindings[13]
            , (com.melralor.core.ui.components.widget.MooText) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root layout.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on the same view return this instance.
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this binding, so this set and the clear in
        // executeBindings cannot interleave.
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
        // Reports success for any id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a change notification never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; the call only resets the pending state to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
