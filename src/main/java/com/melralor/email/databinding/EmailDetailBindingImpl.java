/*
 * Supplies the concrete detail binding. One pass over the view tree fills an array with the root
 * and the 18 identified views, and the constructor casts each slot into the parent's field order.
 * The layout has no variables, so rebinding only manages a flag. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. Each access to
 * the flag is synchronized on the binding.
 */
package com.melralor.email.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralor.email.R;

public class EmailDetailBindingImpl extends EmailDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of these entries, from llEmailHeader at 1 to prDownload at 18;
        // slot 0 is reserved for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llEmailHeader, 1);
        sViewsWithIds.put(R.id.emailStatus, 2);
        sViewsWithIds.put(R.id.emailSubject, 3);
        sViewsWithIds.put(R.id.emailType, 4);
        sViewsWithIds.put(R.id.emailDateTime, 5);
        sViewsWithIds.put(R.id.emailActionGroup, 6);
        sViewsWithIds.put(R.id.emailReply, 7);
        sViewsWithIds.put(R.id.emailReplyAll, 8);
        sViewsWithIds.put(R.id.emailForward, 9);
        sViewsWithIds.put(R.id.emailFromRecipient, 10);
        sViewsWithIds.put(R.id.emailAttachment, 11);
        sViewsWithIds.put(R.id.emailRecipient, 12);
        sViewsWithIds.put(R.id.emailShowRecipient, 13);
        sViewsWithIds.put(R.id.seperator, 14);
        sViewsWithIds.put(R.id.webviewDesc, 15);
        sViewsWithIds.put(R.id.attachment, 16);
        sViewsWithIds.put(R.id.rvAttachment, 17);
        sViewsWithIds.put(R.id.prDownload, 18);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public EmailDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root slot plus the 18 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EmailDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order comes from the parent constructor, not from the slots: emailReply sits in slot
        // 7, and bindings[7] is passed as the eighth view argument.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooText) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[11]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[9]
            , (com.melralor.core.ui.components.widget.MooText) bindings[10]
            , (com.melralor.core.ui.components.widget.MooText) bindings[12]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[7]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[8]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[13]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[2]
            , (com.melralor.core.ui.components.widget.MooText) bindings[3]
            , (com.melralor.core.ui.components.widget.MooText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[14]
            , (com.melralor.core.implementations.theme.MooWebView) bindings[15]
            );
        // Here the root in slot 0 is a NestedScrollView, not a ConstraintLayout as in the other
        // two layouts; this cast must match the root element of email_detail.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts any id and value without storing them and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change notice is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
