/*
 * Concrete binding for gallery_template_view. It maps five view ids to slots 1 to 5 and passes
 * slot 0, the root ConstraintLayout, to the parent as layout_2 instead of keeping a private root
 * field. After the parent stores the views, the constructor clears the root's tag, attaches itself
 * to the root and requests a rebind. Executing bindings only resets the synchronized dirty flag
 * and writes nothing into the views.
 */
package com.melralor.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;

public class GalleryTemplateViewBindingImpl extends GalleryTemplateViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because the root occupies slot 0. For example, title_header at 2
        // becomes titleHeader through bindings[2].
        sViewsWithIds.put(R.id.gallery_header, 1);
        sViewsWithIds.put(R.id.title_header, 2);
        sViewsWithIds.put(R.id.gallery_view_pager, 3);
        sViewsWithIds.put(R.id.gallery_bottom, 4);
        sViewsWithIds.put(R.id.gallery_recyclerView, 5);
    }

    public GalleryTemplateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is one root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GalleryTemplateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layout_2 receives bindings[0], the root, so the tag call below acts on the root through
        // that inherited field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melralor.core.implementations.theme.MooText) bindings[2]
            );
        this.layout_2.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the requested rebind belongs to a binding already tied to its
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
            // Every variable id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
