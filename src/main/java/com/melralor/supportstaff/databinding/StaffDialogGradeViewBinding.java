/*
 * Gives typed access to the staff_dialog_grade_view layout, which binds one ViewPager child.
 * inflate produces the view tree and passes it to bind, which finds viewpager1 by id, throws if it
 * is absent, and casts the root to RelativeLayout before building the binding.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melralor.supportstaff.R;

/**
 * View binding for {@code staff_dialog_grade_view.xml}.
 */
public final class StaffDialogGradeViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the view that bind received, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final ViewPager viewpager1;

    private StaffDialogGradeViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ViewPager viewpager1
    ) {
        this.rootView = rootView;
        this.viewpager1 = viewpager1;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffDialogGradeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffDialogGradeViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Never attached by the inflater; a true attachToParent needs a non-null parent, because
        // addView is called on it next.
        View view = inflater.inflate(R.layout.staff_dialog_grade_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static StaffDialogGradeViewBinding bind(@NonNull View rootView) {
        // The lookup runs before the root cast, so a missing viewpager1 is reported as a
        // NullPointerException naming the resource, even when the root is also the wrong type.
        int id = R.id.viewpager1;
        ViewPager viewpager1 = ViewBindings.findChildViewById(rootView, id);
        if (viewpager1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new StaffDialogGradeViewBinding((RelativeLayout) rootView, viewpager1);
    }
}
