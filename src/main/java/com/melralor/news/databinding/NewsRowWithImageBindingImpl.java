/*
 * Concrete binding for news_row_with_image. mapBindings fills nine slots from the inflated row.
 * Slot 0, the root CardView, goes straight to the public cardView field instead of a private
 * field. The rest is the same dirty-flag cycle as in the other bindings: invalidateAll marks work
 * and asks for a rebind, and executeBindings clears the mark. No variables or observable fields
 * take part.
 */
package com.melralor.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.news.R;

public class NewsRowWithImageBindingImpl extends NewsRowWithImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The named views take slots 1 to 8 and the root takes slot 0, so mapBindings is given 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint, 1);
        sViewsWithIds.put(R.id.main_image, 2);
        sViewsWithIds.put(R.id.category_group, 3);
        sViewsWithIds.put(R.id.category_color, 4);
        sViewsWithIds.put(R.id.category, 5);
        sViewsWithIds.put(R.id.published_date_time, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.description, 8);
    }

    public NewsRowWithImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewsRowWithImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot in the parent's field order, for example category
        // from slot 5 and categoryColor from slot 4. Swapping those two would fail the cast, since
        // one is a MooText and the other a MooShape.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.melralor.core.implementations.theme.MooText) bindings[5]
            , (com.melralor.core.implementations.theme.MooShape) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.melralor.core.implementations.theme.MooText) bindings[8]
            , (com.melralor.core.implementations.theme.MooImage) bindings[2]
            , (com.melralor.core.implementations.theme.MooText) bindings[6]
            , (com.melralor.core.implementations.theme.MooText) bindings[7]
            );
        // cardView is slot 0, the root, so this clears the root's tag just as the other bindings
        // do through mboundView0.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags with the same lock used by the reader and the clearer.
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
        // The value is ignored for any id, and true is reported.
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
            // Only clears the flags; no view is changed.
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 0x1 by invalidateAll in the constructor, before first use.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
