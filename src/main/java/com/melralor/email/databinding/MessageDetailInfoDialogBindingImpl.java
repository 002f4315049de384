/*
 * Concrete binding for message_detail_info_dialog: it maps the inflated tree by id into seventeen
 * slots, casts each slot to its declared type, and passes them to the abstract parent in
 * constructor order. Construction clears the card's tag, registers the binding on root and marks
 * it dirty. Pending state is a single flag word guarded by the instance lock and cleared by
 * executeBindings, since no expressions are bound.
 */
package com.melralor.email.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralor.email.R;

public class MessageDetailInfoDialogBindingImpl extends MessageDetailInfoDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 16 in the order they are put here; slot 0 is the root card, so
        // mapBindings needs 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.emailSubject, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.messageGuideline, 6);
        sViewsWithIds.put(R.id.emailDateTime, 7);
        sViewsWithIds.put(R.id.emailDateTimeLbl, 8);
        sViewsWithIds.put(R.id.senderName, 9);
        sViewsWithIds.put(R.id.senderLbl, 10);
        sViewsWithIds.put(R.id.recipientsName, 11);
        sViewsWithIds.put(R.id.recipientsLbl, 12);
        sViewsWithIds.put(R.id.ccName, 13);
        sViewsWithIds.put(R.id.ccLbl, 14);
        sViewsWithIds.put(R.id.ccoName, 15);
        sViewsWithIds.put(R.id.ccoLbl, 16);
    }

    public MessageDetailInfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must stay one more than the highest slot number above, or indexing
        // bindings[16] would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MessageDetailInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // cancelButton comes from slot 1, cardView from slot 0 and ccLbl from slot 14;
        // emailDateTime, from slot 7, is cast to the theme MooText.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooImage) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.melralor.core.ui.components.widget.MooText) bindings[14]
            , (com.melralor.core.ui.components.widget.MooText) bindings[13]
            , (com.melralor.core.ui.components.widget.MooText) bindings[16]
            , (com.melralor.core.ui.components.widget.MooText) bindings[15]
            , (com.melralor.core.implementations.theme.MooText) bindings[7]
            , (com.melralor.core.implementations.theme.MooText) bindings[8]
            , (com.melralor.core.ui.components.widget.MooText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.melralor.core.implementations.theme.MooText) bindings[12]
            , (com.melralor.core.ui.components.widget.MooText) bindings[11]
            , (com.melralor.core.ui.components.widget.MooText) bindings[10]
            , (com.melralor.core.ui.components.widget.MooText) bindings[9]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[5]
            );
        // cardView is slot 0, the root. Its tag is cleared once mapping is done, and setRootTag
        // then links this binding to root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A flag of 1 marks the binding dirty; requestRebind schedules executeBindings,
                // which resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, means a pass is still
            // pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the only work, so hasPendingBindings reports false right after
            // this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
