/*
 * Gives typed access to the staff_enrollmentinfo_rowlayout layout, a ConstraintLayout root with
 * two text views. bind looks up keytxt and then valuetxt by id, throwing on the first one absent,
 * and then casts the root to ConstraintLayout. That root fills both rootView and constraint.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

/**
 * View binding for {@code staff_enrollmentinfo_rowlayout.xml}.
 */
public final class StaffEnrollmentinfoRowlayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView; bind stores the root in both.
     */
    public final ConstraintLayout constraint;
    public final MooText keytxt;
    public final MooText valuetxt;

    /**
     * Private, so that bind, after its null checks, is the only caller; no checks happen here.
     */
    private StaffEnrollmentinfoRowlayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraint,
            @NonNull MooText keytxt,
            @NonNull MooText valuetxt
    ) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.keytxt = keytxt;
        this.valuetxt = valuetxt;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffEnrollmentinfoRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffEnrollmentinfoRowlayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching; when attachToParent is true, addView needs a non-null
        // parent, or a NullPointerException follows.
        View view = inflater.inflate(R.layout.staff_enrollmentinfo_rowlayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Child lookups come before the casts, so a missing keytxt or valuetxt is reported before a
     * root that is not a ConstraintLayout.
     */
    @NonNull
    public static StaffEnrollmentinfoRowlayoutBinding bind(@NonNull View rootView) {
        // id is reused so the message names the missing resource; if keytxt is absent, valuetxt is
        // never looked up.
        int id = R.id.keytxt;
        MooText keytxt = ViewBindings.findChildViewById(rootView, id);
        if (keytxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.valuetxt;
        MooText valuetxt = ViewBindings.findChildViewById(rootView, id);
        if (valuetxt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast twice and passed as both rootView and constraint, so the two fields are
        // one view.
        return new StaffEnrollmentinfoRowlayoutBinding(
                (ConstraintLayout) rootView,
                (ConstraintLayout) rootView,
                keytxt,
                valuetxt
        );
    }
}
