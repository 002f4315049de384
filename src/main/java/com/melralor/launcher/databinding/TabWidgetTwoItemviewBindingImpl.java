/*
 * Fills TabWidgetTwoItemviewBinding from the two-item layout. Ten view ids map to slots 1 to 10,
 * mapBindings fills an 11-slot array with the root in slot 0, and the private constructor passes
 * each slot to the superclass. No views depend on data, so a binding pass only resets mDirtyFlags,
 * which the invalidate, pending and execute methods share under the instance lock.
 */
package com.melralor.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralor.launcher.R;

public class TabWidgetTwoItemviewBindingImpl extends TabWidgetTwoItemviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null goes to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Item n fills five slots from 5n-4 in the order card, main layout, icon, title, subtitle.
        // For example, item 2 runs from 6 to 10.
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
    }

    public TabWidgetTwoItemviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten ids in the table plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TabWidgetTwoItemviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass parameter order: icon1 from slot 3, icon2 from slot 8, and
        // outerContainer from the root slot 0. A mismatched view type throws ClassCastException at
        // its cast.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooImage) bindings[3]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            , (com.melralor.core.ui.components.widget.MooText) bindings[10]
            , (com.melralor.core.ui.components.widget.MooText) bindings[4]
            , (com.melralor.core.ui.components.widget.MooText) bindings[9]
            );
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.outerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag; any nonzero value means a pass is pending.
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
        // Zero observed fields means there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, the pass only clears the flag so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
