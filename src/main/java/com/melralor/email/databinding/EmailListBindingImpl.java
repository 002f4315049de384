/*
 * Concrete binding for email_list. The static table assigns slots 1 to 44 to the id'd views, and
 * mapBindings walks the inflated tree into a 45-slot array whose slot 0 is the root
 * ConstraintLayout. The private constructor casts each slot and passes it to the parent in the
 * parent's alphabetical parameter order, keeping the root in its own field. There are no variables
 * or observable fields, so setVariable, onFieldChange and executeBindings do no view work. The
 * only state is the dirty flag, which invalidateAll sets and a rebind clears.
 */
package com.melralor.email.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralor.email.R;

public class EmailListBindingImpl extends EmailListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide which bindings[] index each constructor argument reads. When
        // views are added or removed, the table and the casts below must stay in step.
        sViewsWithIds.put(R.id.tabBar, 1);
        sViewsWithIds.put(R.id.llStart, 2);
        sViewsWithIds.put(R.id.rlInbox, 3);
        sViewsWithIds.put(R.id.inboxImage, 4);
        sViewsWithIds.put(R.id.inboxCount, 5);
        sViewsWithIds.put(R.id.inboxHighlighter, 6);
        sViewsWithIds.put(R.id.seperatorInbox, 7);
        sViewsWithIds.put(R.id.rlSent, 8);
        sViewsWithIds.put(R.id.sentImage, 9);
        sViewsWithIds.put(R.id.sentCount, 10);
        sViewsWithIds.put(R.id.sentHighlighter, 11);
        sViewsWithIds.put(R.id.seperatorSent, 12);
        sViewsWithIds.put(R.id.rlSpam, 13);
        sViewsWithIds.put(R.id.spamImage, 14);
        sViewsWithIds.put(R.id.spamCount, 15);
        sViewsWithIds.put(R.id.spamHighlighter, 16);
        sViewsWithIds.put(R.id.seperatorSpam, 17);
        sViewsWithIds.put(R.id.llEnd, 18);
        sViewsWithIds.put(R.id.rlDraft, 19);
        sViewsWithIds.put(R.id.draftImage, 20);
        sViewsWithIds.put(R.id.draftCount, 21);
        sViewsWithIds.put(R.id.draftHighlighter, 22);
        // Ids with underscores, such as seperator_draft (slot 23) and tab_label (slot 31), still
        // map to the camel-case fields seperatorDraft and tabLabel.
        sViewsWithIds.put(R.id.seperator_draft, 23);
        sViewsWithIds.put(R.id.rlTrash, 24);
        sViewsWithIds.put(R.id.trashImage, 25);
        sViewsWithIds.put(R.id.trashCount, 26);
        sViewsWithIds.put(R.id.trashHighlighter, 27);
        sViewsWithIds.put(R.id.seperator_trash, 28);
        sViewsWithIds.put(R.id.rlMore, 29);
        sViewsWithIds.put(R.id.moreImage, 30);
        sViewsWithIds.put(R.id.tab_label, 31);
        sViewsWithIds.put(R.id.start_guide, 32);
        sViewsWithIds.put(R.id.mid_guide, 33);
        sViewsWithIds.put(R.id.end_guide, 34);
        sViewsWithIds.put(R.id.more_first, 35);
        sViewsWithIds.put(R.id.more_second, 36);
        sViewsWithIds.put(R.id.inbox, 37);
        sViewsWithIds.put(R.id.sent, 38);
        sViewsWithIds.put(R.id.spam, 39);
        sViewsWithIds.put(R.id.draft, 40);
        sViewsWithIds.put(R.id.trash, 41);
        sViewsWithIds.put(R.id.more, 42);
        sViewsWithIds.put(R.id.emailPager, 43);
        sViewsWithIds.put(R.id.emailCompose, 44);
    }
    /**
     * Root of the layout in slot 0. It is absent from the id table and from the parent's fields,
     * so it is held here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EmailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 slots are the 44 ids in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private EmailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.inboxCount maps to slot 5, so bindings[5] is cast to MooText and passed as
        // the ninth argument, inboxCount. Likewise bindings[40] is draft, the first argument.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooText) bindings[40]
            , (com.melralor.core.ui.components.widget.MooText) bindings[21]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[22]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[44]
            , (com.melralor.email.templates.list.ui.ViewPagerCustom) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (com.melralor.core.ui.components.widget.MooText) bindings[37]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[6]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (com.melralor.core.ui.components.widget.MooText) bindings[42]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.melralor.core.ui.components.widget.MooText) bindings[38]
            , (com.melralor.core.ui.components.widget.MooText) bindings[10]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[11]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[9]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[23]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[7]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[12]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[17]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[28]
            , (com.melralor.core.ui.components.widget.MooText) bindings[39]
            , (com.melralor.core.ui.components.widget.MooText) bindings[15]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[16]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.melralor.core.ui.components.widget.MooText) bindings[41]
            , (com.melralor.core.ui.components.widget.MooText) bindings[26]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[27]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[25]
            );
        // Slot 0 is the root passed in, so this field and getRoot refer to the same
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag and then stores this binding on it with setRootTag. Both
        // happen before invalidateAll requests the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks that a rebind is needed. It replaces the all-ones value the
                // field starts with, and requestRebind then schedules the work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The long flag is read under the same lock its writers use, so the check does not see a
        // torn or stale value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no change notification arrives. Returning false means
        // no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate or apply, so executing bindings only marks them done.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
