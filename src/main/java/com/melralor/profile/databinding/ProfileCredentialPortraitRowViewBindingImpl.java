/*
 * Concrete binding for the portrait credential row; it locates every view once and binds no data.
 * The public constructor fills a 30-slot array from the view tree using the id table below. The
 * private constructor casts each slot into the parent's fields in the parent's parameter order. A
 * single dirty flag then tracks only whether a scheduled pass has run: invalidateAll sets it to 1,
 * executeBindings resets it to 0, and hasPendingBindings reports it. All three take the same lock.
 */
package com.melralor.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.profile.R;

public class ProfileCredentialPortraitRowViewBindingImpl extends ProfileCredentialPortraitRowViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns each of the 29 ids a slot from 1 to 29; slot 0 stays free for the root card,
        // which is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_dialog_profile, 1);
        sViewsWithIds.put(R.id.id_card_button, 2);
        sViewsWithIds.put(R.id.id_card_dialog_profile, 3);
        sViewsWithIds.put(R.id.id_card_text, 4);
        sViewsWithIds.put(R.id.line_separator_header_vertical, 5);
        sViewsWithIds.put(R.id.my_profile_button, 6);
        sViewsWithIds.put(R.id.my_profile_dialog_profile, 7);
        sViewsWithIds.put(R.id.my_profile_text, 8);
        sViewsWithIds.put(R.id.ivTopBg, 9);
        sViewsWithIds.put(R.id.line_separator_header_horizontal, 10);
        sViewsWithIds.put(R.id.user_image, 11);
        sViewsWithIds.put(R.id.user_name, 12);
        sViewsWithIds.put(R.id.student_role, 13);
        sViewsWithIds.put(R.id.student_number_container, 14);
        sViewsWithIds.put(R.id.enrollment_id_text, 15);
        sViewsWithIds.put(R.id.enrollment_id, 16);
        sViewsWithIds.put(R.id.ivBottomBg, 17);
        sViewsWithIds.put(R.id.llBottom, 18);
        sViewsWithIds.put(R.id.program_name, 19);
        sViewsWithIds.put(R.id.line_separator, 20);
        sViewsWithIds.put(R.id.campus_dialog_profile, 21);
        sViewsWithIds.put(R.id.campus_name, 22);
        sViewsWithIds.put(R.id.cvBarCode, 23);
        sViewsWithIds.put(R.id.barcode, 24);
        sViewsWithIds.put(R.id.cvQrCode, 25);
        sViewsWithIds.put(R.id.qrcode, 26);
        sViewsWithIds.put(R.id.due_date_container, 27);
        sViewsWithIds.put(R.id.due_date_title, 28);
        sViewsWithIds.put(R.id.due_date, 29);
    }

    public ProfileCredentialPortraitRowViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: 29 id slots plus the root. An id added to the table with an index
        // of 30 or more would fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ProfileCredentialPortraitRowViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order, so the indexes jump. For
        // example, barcode is the first argument but reads slot 24, because R.id.barcode was put
        // at 24 above. credentialContainer, the fifth argument, reads slot 0, the root.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooImage) bindings[24]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[21]
            , (com.melralor.core.ui.components.widget.MooText) bindings[22]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (com.melralor.core.ui.components.widget.MooText) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (com.melralor.core.ui.components.widget.MooText) bindings[28]
            , (com.melralor.core.ui.components.widget.MooText) bindings[16]
            , (com.melralor.core.ui.components.widget.MooText) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[3]
            , (com.melralor.core.ui.components.widget.MooText) bindings[4]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[17]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[9]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[20]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[10]
            , (com.melralor.core.ui.components.widget.MooShape) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[7]
            , (com.melralor.core.ui.components.widget.MooText) bindings[8]
            , (com.melralor.core.ui.components.widget.MooText) bindings[19]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.melralor.core.ui.components.widget.MooText) bindings[13]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[11]
            , (com.melralor.core.ui.components.widget.MooText) bindings[12]
            );
        // Clears the plain tag the root carried for mapping; setRootTag then keeps this binding on
        // the root under its own key.
        this.credentialContainer.setTag(null);
        setRootTag(root);
        // Marks one pass as pending so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; 1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, the id and value are ignored and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
