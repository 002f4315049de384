/*
 * Concrete binding for the landscape credential row. The constructor asks mapBindings to place 26
 * id-bearing views and the root into a 27-slot array, casts each slot to its declared type, and
 * passes them to the parent in field-name order. The CardView root at slot 0 is kept privately. No
 * variables or observed fields are bound, so rebinding only moves a one-bit dirty flag between set
 * and clear.
 */
package com.melralor.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melralor.profile.R;

public class ProfileCredentialLandscapeRowViewBindingImpl extends ProfileCredentialLandscapeRowViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a unique slot from 1 to 26 in this insertion order; slot 0 is the root
        // CardView, giving the 27 slots requested below. Adding a view means adding an entry here,
        // growing that count, and adding the cast and the parent argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLeftBg, 1);
        sViewsWithIds.put(R.id.pupup_lef_credential_landscape, 2);
        sViewsWithIds.put(R.id.close_dialog_credential, 3);
        sViewsWithIds.put(R.id.user_image, 4);
        sViewsWithIds.put(R.id.user_name_credential, 5);
        sViewsWithIds.put(R.id.student_number_container, 6);
        sViewsWithIds.put(R.id.enrollment_id_text, 7);
        sViewsWithIds.put(R.id.student_ID, 8);
        sViewsWithIds.put(R.id.ivRightBg, 9);
        sViewsWithIds.put(R.id.student_role, 10);
        sViewsWithIds.put(R.id.campus_dialog_credential, 11);
        sViewsWithIds.put(R.id.campus_name, 12);
        sViewsWithIds.put(R.id.university_logo_dialog_credential, 13);
        sViewsWithIds.put(R.id.program_name, 14);
        sViewsWithIds.put(R.id.email_container, 15);
        sViewsWithIds.put(R.id.mail_dialog_credential, 16);
        sViewsWithIds.put(R.id.email, 17);
        sViewsWithIds.put(R.id.barcode_layout, 18);
        sViewsWithIds.put(R.id.cvBarCode, 19);
        sViewsWithIds.put(R.id.barcode, 20);
        sViewsWithIds.put(R.id.cvQrCode, 21);
        sViewsWithIds.put(R.id.qrcode, 22);
        sViewsWithIds.put(R.id.due_date_container_layout, 23);
        sViewsWithIds.put(R.id.due_date_container, 24);
        sViewsWithIds.put(R.id.due_date_title, 25);
        sViewsWithIds.put(R.id.due_date, 26);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ProfileCredentialLandscapeRowViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 is one root slot plus the 26 ids mapped above; a smaller count would leave no
        // slot for some mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ProfileCredentialLandscapeRowViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, so the slot numbers jump around.
        // For example barcode reads slot 20 and barcodeLayout slot 18, while userNameCredential,
        // last here, reads slot 5. A cast that no longer matches the layout's view type fails with
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.melralor.core.ui.components.widget.MooImage) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[11]
            , (com.melralor.core.ui.components.widget.MooText) bindings[12]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.melralor.core.ui.components.widget.MooText) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (com.melralor.core.ui.components.widget.MooText) bindings[25]
            , (com.melralor.core.ui.components.widget.MooText) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.melralor.core.ui.components.widget.MooText) bindings[7]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[1]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[9]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[16]
            , (com.melralor.core.ui.components.widget.MooText) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[22]
            , (com.melralor.core.ui.components.widget.MooText) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.melralor.core.ui.components.widget.MooText) bindings[10]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[13]
            , (com.melralor.core.ui.components.widget.MooImage) bindings[4]
            , (com.melralor.core.ui.components.widget.MooText) bindings[5]
            );
        // The root is a CardView here, unlike the ConstraintLayout roots of the other row and
        // dialog bindings.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so it can
        // be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones value from the mDirtyFlags initializer, applied right after super, is
        // replaced here by 0x1, and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes are made under this object's lock, matching the reads in
                // hasPendingBindings and the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Sequence: after construction the flag is 0x1, so this returns true; after
            // executeBindings it is 0 and this returns false; invalidateAll sets it to 0x1 again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled; the call returns true and leaves every field as it was.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // None of the 26 views is updated from data, so executing bindings only marks the
            // binding as having no pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
