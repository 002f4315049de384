/*
 * Populates TabWidgetThreeItemviewBinding from the three-item layout. A static table gives 16 view
 * ids slots 1 to 16, mapBindings fills a 17-slot array with the root in slot 0, and the private
 * constructor casts and passes each slot to the superclass. No data reaches any view, so binding
 * passes only reset mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that
 * flag under the instance lock.
 */
package com.melralor.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralor.launcher.R;

public class TabWidgetThreeItemviewBindingImpl extends TabWidgetThreeItemviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each item takes five slots in the order card, main layout, icon, title, subtitle,
        // starting at 5n-4. For example, item 2 starts at 6 and its title is slot 9.
        sViewsWithIds.put(R.id.innerContainer1, 1);
        sViewsWithIds.put(R.id.mainLayout1, 2);
        sViewsWithIds.put(R.id.icon1, 3);
        sViewsWithIds.put(R.id.title1, 4);
        sViewsWithIds.put(R.id.subtitle1, 5);
        sViewsWithIds.put(R.id.innerContainer2, 6);
        sViewsWithIds.put(R.id.mainLayout2, 7);
        sViewsWithIds.put(R.id.icon2, 8);
        sViewsWithIds.put(R.id.title2, 9);
        sViewsWithIds.put(R.id.subtitle2, 10);
        sViewsWithIds.put(R.id.innerContainer3, 11);
        sViewsWithIds.put(R.id.mainLayout3, 12);
        sViewsWithIds.put(R.id.icon3, 13);
        sViewsWithIds.put(R.id.title3, 14);
        sViewsWithIds.put(R.id.subtitle3, 15);
        // The guideline follows the three items in slot 16.
        sViewsWithIds.put(R.id.guideline, 16);
    }

    public TabWidgetThreeItemviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the 16 ids in the table plus slot 0, which mapBindings gives to the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TabWidgetThreeItemviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in superclass parameter order, not numeric order: the guideline first
        // from slot 16, and outerContainer from the root slot 0. A view of a different type under
        // a mapped id makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[3]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[8]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            , (com.melralor.core.ui.components.widget.MooText) bindings[10]
            , (com.melralor.core.ui.components.widget.MooText) bindings[15]
            , (com.melralor.core.ui.components.widget.MooText) bindings[4]
            , (com.melralor.core.ui.components.widget.MooText) bindings[9]
            , (com.melralor.core.ui.components.widget.MooText) bindings[14]
            );
        // Clears the root's inflated-layout tag; setRootTag then records this binding on the root.
        this.outerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; requestRebind below schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards every access to mDirtyFlags, so this sees the latest write from
            // invalidateAll or executeBindings.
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
        // No observed fields are registered (count 0 in the constructor), so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a pass simply clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
