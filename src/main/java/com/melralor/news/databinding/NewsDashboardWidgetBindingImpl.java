/*
 * Connects the views of news_dashboard_widget to the fields of NewsDashboardWidgetBinding and
 * tracks a dirty flag that no bound expressions depend on. The static table numbers eight view ids
 * from 1 to 8, from constraint through description. mapBindings walks the root with a nine-slot
 * array whose slot 0 is the CardView root. The private constructor hands the slots to the parent,
 * stores and untags the root, and calls invalidateAll. invalidateAll sets the flag and requests a
 * rebind, which executeBindings answers by clearing the flag.
 */
package com.melralor.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.news.R;

public class NewsDashboardWidgetBindingImpl extends NewsDashboardWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public NewsDashboardWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the root slot plus the eight mapped ids; adding an id to the table means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewsDashboardWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the slots are taken out of
        // sequence: category is slot 5, categoryColor 4, categoryGroup 3, constraint 1,
        // description 8, mainImage 2, publishedDateTime 6 and title 7.
        super(bindingComponent, root, 0
            , (com.melralor.core.implementations.theme.MooText) bindings[5]
            , (com.melralor.core.implementations.theme.MooShape) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.melralor.core.implementations.theme.MooText) bindings[8]
            , (com.melralor.core.implementations.theme.MooImage) bindings[2]
            , (com.melralor.core.implementations.theme.MooText) bindings[6]
            , (com.melralor.core.implementations.theme.MooText) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor also reaches this method, so a new binding starts with one
                // pending rebind.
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
        // This layout has no variables, and any id is reported as set without its value being
        // kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 passed to the
        // parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
        // across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
