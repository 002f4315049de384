/*
 * Connects the four-item tab widget layout to the view fields of TabWidgetFourItemviewBinding. A
 * static table gives 21 view ids slots 1 to 21, and mapBindings fills a 22-slot array from the
 * root. The private constructor then passes the slots to the superclass in its parameter order. No
 * variables or observable fields feed any view, so a binding pass only clears mDirtyFlags, which
 * invalidateAll, hasPendingBindings and executeBindings share under the instance lock.
 */
package com.melralor.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralor.launcher.R;

public class TabWidgetFourItemviewBindingImpl extends TabWidgetFourItemviewBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Each item uses the same
        // order of card, main layout, icon, title and subtitle, so item n starts at slot 5n-4. For
        // example, item 4 starts at 16 and its subtitle lands on 20.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.innerContainer4, 16);
        sViewsWithIds.put(R.id.mainLayout4, 17);
        sViewsWithIds.put(R.id.icon4, 18);
        sViewsWithIds.put(R.id.title4, 19);
        sViewsWithIds.put(R.id.subtitle4, 20);
        // The guideline takes the last slot, 21, after the four items.
        sViewsWithIds.put(R.id.guideline, 21);
    }

    public TabWidgetFourItemviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the 21 mapped ids plus slot 0 for the root, the outerContainer, which has no entry
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private TabWidgetFourItemviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must read
        // the slot the table gave that id: icon2 is R.id.icon2, slot 8. A view of another type
        // under an id makes its cast throw ClassCastException. The leading 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[3]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[8]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[13]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            , (com.melralor.core.ui.components.widget.MooText) bindings[10]
            , (com.melralor.core.ui.components.widget.MooText) bindings[15]
            , (com.melralor.core.ui.components.widget.MooText) bindings[20]
            , (com.melralor.core.ui.components.widget.MooText) bindings[4]
            , (com.melralor.core.ui.components.widget.MooText) bindings[9]
            , (com.melralor.core.ui.components.widget.MooText) bindings[14]
            , (com.melralor.core.ui.components.widget.MooText) bindings[19]
            );
        // Clears the tag the root carried from the inflated layout; setRootTag then stores this
        // binding on the root view.
        this.outerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Setting the flag before requestRebind keeps hasPendingBindings true until the scheduled
        // pass runs.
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
        // With no observed local fields there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression sets a view property, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
