/*
 * Links the views of news_header_block to the fields of NewsHeaderBlockBinding and keeps a dirty
 * flag that no bound values use. The static table numbers publish_date_time 1, options 2,
 * announcement_title 3, main_image 4 and description_text 5. mapBindings builds a six-slot array
 * with the ConstraintLayout root in slot 0. The private constructor casts the slots for the
 * parent, stores and untags the root, and calls invalidateAll. That call marks a rebind as
 * pending, and executeBindings later clears it.
 */
package com.melralor.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.news.R;

public class NewsHeaderBlockBindingImpl extends NewsHeaderBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.publish_date_time, 1);
        sViewsWithIds.put(R.id.options, 2);
        sViewsWithIds.put(R.id.announcement_title, 3);
        sViewsWithIds.put(R.id.main_image, 4);
        sViewsWithIds.put(R.id.description_text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsHeaderBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the root plus the five id-mapped views; it must be one more than the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsHeaderBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: announcementTitle takes slot 3,
        // descriptionText 5, mainImage 4, options 2 and publishDateTime 1. A wrong slot for a
        // same-typed view would not fail the cast.
        super(bindingComponent, root, 0
            , (com.melralor.core.implementations.theme.MooText) bindings[3]
            , (com.melralor.core.implementations.theme.MooText) bindings[5]
            , (com.melralor.core.implementations.theme.MooImage) bindings[4]
            , (com.melralor.core.implementations.theme.MooImage) bindings[2]
            , (com.melralor.core.implementations.theme.MooText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A freshly built binding therefore reports pending bindings until its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because only zero versus non-zero is ever checked.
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, which matches the zero passed as the local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock pairs with invalidateAll, so a concurrent invalidate is not
        // lost between the check and the reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
