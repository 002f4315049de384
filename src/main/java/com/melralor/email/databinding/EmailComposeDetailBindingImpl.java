/*
 * Builds the concrete compose-detail binding. It walks the inflated view tree once, collects the
 * root and the 29 identified views into an array, and casts each slot into the parent's
 * constructor. Nothing in the layout is bound to data, so the rebind cycle only tracks one flag.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set. Every read and write of that flag is synchronized on the binding.
 */
package com.melralor.email.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melralor.email.R;

public class EmailComposeDetailBindingImpl extends EmailComposeDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of these entries, from scrollView at 1 to emailSendButton at 29;
        // slot 0 holds the root, which has no entry. Adding an identified view means adding an
        // entry, a slot and one more to the array length in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.prSending, 2);
        sViewsWithIds.put(R.id.recipientsTitle, 3);
        sViewsWithIds.put(R.id.recipientsTitleEdittext, 4);
        sViewsWithIds.put(R.id.recipientsValidation, 5);
        sViewsWithIds.put(R.id.recipientsTitleBorder, 6);
        sViewsWithIds.put(R.id.ccButton, 7);
        sViewsWithIds.put(R.id.ccGroup, 8);
        sViewsWithIds.put(R.id.ccTitle, 9);
        sViewsWithIds.put(R.id.ccTitleEdittext, 10);
        sViewsWithIds.put(R.id.ccTitleBorder, 11);
        sViewsWithIds.put(R.id.ccoTitle, 12);
        sViewsWithIds.put(R.id.ccoTitleEdittext, 13);
        sViewsWithIds.put(R.id.ccoTitleBorder, 14);
        sViewsWithIds.put(R.id.fromTitle, 15);
        sViewsWithIds.put(R.id.fromTitleEdittext, 16);
        sViewsWithIds.put(R.id.fromTitleBorder, 17);
        sViewsWithIds.put(R.id.subjectTitle, 18);
        sViewsWithIds.put(R.id.subjectEdittext, 19);
        sViewsWithIds.put(R.id.subjectTitleBorder, 20);
        sViewsWithIds.put(R.id.messageEdittext, 21);
        sViewsWithIds.put(R.id.messageValidation, 22);
        sViewsWithIds.put(R.id.attachedFilesTitle, 23);
        sViewsWithIds.put(R.id.attachedFilesButton, 24);
        sViewsWithIds.put(R.id.attachmentImage, 25);
        // Only the slot links an id to a field: the id written with underscores lands at slot 26,
        // and bindings[26] becomes attachedFilesBtnText.
        sViewsWithIds.put(R.id.attached_files_btnText, 26);
        sViewsWithIds.put(R.id.attachedFilesList, 27);
        sViewsWithIds.put(R.id.webViewDesc, 28);
        sViewsWithIds.put(R.id.emailSendButton, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EmailComposeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length: the root slot plus the 29 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private EmailComposeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is matched to a parent parameter by position. For example, slot 7 from
        // ccButton is cast to the theme MooText because that is the parameter's declared type.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooText) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.melralor.core.ui.components.widget.MooText) bindings[23]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[25]
            , (com.melralor.core.implementations.theme.MooText) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.melralor.core.ui.components.widget.MooText) bindings[9]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[11]
            , (com.melralor.core.implementations.theme.MooEditTextView) bindings[10]
            , (com.melralor.core.implementations.theme.MooText) bindings[12]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[14]
            , (com.melralor.core.implementations.theme.MooEditTextView) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[29]
            , (com.melralor.core.ui.components.widget.MooText) bindings[15]
            , (com.melralor.core.implementations.theme.MooShape) bindings[17]
            , (com.melralor.core.implementations.theme.MooEditTextView) bindings[16]
            , (com.melralor.core.implementations.theme.MooEditTextView) bindings[21]
            , (com.melralor.core.ui.components.widget.MooText) bindings[22]
            , (android.widget.ProgressBar) bindings[2]
            , (com.melralor.core.implementations.theme.MooText) bindings[3]
            , (com.melralor.core.implementations.theme.MooShape) bindings[6]
            , (com.melralor.core.implementations.theme.MooEditTextView) bindings[4]
            , (com.melralor.core.implementations.theme.MooText) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.melralor.core.implementations.theme.MooEditTextView) bindings[19]
            , (com.melralor.core.ui.components.widget.MooText) bindings[18]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[20]
            , (com.melralor.core.implementations.theme.MooWebView) bindings[28]
            );
        // The root is the ConstraintLayout in slot 0; its tag is cleared before setRootTag stores
        // this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // No local fields are observed (the count passed up is 0), so every change notice is
        // declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
