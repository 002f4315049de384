/*
 * Concrete binding for news_more_info_block. mapBindings turns the inflated tree into an array of
 * 23 slots, and the slots go to the parent constructor as typed views. A dirty flag marks pending
 * rebinds. No variables or observable fields are declared here, so setVariable, onFieldChange and
 * executeBindings change no views, and executeBindings only clears mDirtyFlags. Construction calls
 * invalidateAll, which marks the binding dirty and asks ViewDataBinding to schedule a rebind.
 * After that rebind, hasPendingBindings reports false.
 */
package com.melralor.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.news.R;

public class NewsMoreInfoBlockBindingImpl extends NewsMoreInfoBlockBinding {

    /**
     * Null because no included layouts are mapped; mapBindings takes it together with
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // slots 1 to 22 and the array must be one larger than the highest slot (22 + 1 = 23).
        // Adding a view needs a new slot, a larger count and a matching cast.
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
    /**
     * Root ConstraintLayout from slot 0; the parent class has no field for it, so it is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsMoreInfoBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array. Its length of 23 must match the slots read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private NewsMoreInfoBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // categoryColorView comes first but is read from slot 6, because R.id.category_color_view
        // maps to 6. A wrong index either fails a cast with ClassCastException or binds a field to
        // another view of the same type.
        super(bindingComponent, root, 0
            , (com.melralor.core.implementations.theme.MooShape) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (com.melralor.core.implementations.theme.MooText) bindings[5]
            , (com.melralor.core.implementations.theme.MooText) bindings[7]
            , (com.melralor.core.implementations.theme.MooText) bindings[9]
            , (com.melralor.core.implementations.theme.MooText) bindings[10]
            , (com.melralor.core.implementations.theme.MooText) bindings[11]
            , (com.melralor.core.implementations.theme.MooText) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.melralor.core.implementations.theme.MooText) bindings[15]
            , (com.melralor.core.implementations.theme.MooText) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (com.melralor.core.implementations.theme.MooImage) bindings[2]
            , (com.melralor.core.implementations.theme.MooText) bindings[1]
            , (com.melralor.core.implementations.theme.MooText) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (com.melralor.core.implementations.theme.MooText) bindings[13]
            , (com.melralor.core.implementations.theme.MooText) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so later lookups of that view's binding return this
        // instance.
        setRootTag(root);
        // Leaves one pending rebind, so executeBindings runs once before the binding is considered
        // settled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this guards mDirtyFlags, so a write here can't interleave with the read in
        // hasPendingBindings or the clear in executeBindings.
        synchronized(this) {
                // Only one bit is used; any nonzero value means work is pending.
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
        // No variable fields exist, so the value is dropped for every variableId, yet the method
        // still reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 0x1 before
     * anyone can use the binding.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
