/*
 * Gives typed access to the staff_dialog_attendance_view layout, whose only bound child is a
 * ViewPager. The inflate overloads inflate the layout and hand it to bind, which finds viewpager1
 * by id, throws if it is absent, and casts the root to RelativeLayout.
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
 * View binding for {@code staff_dialog_attendance_view.xml}.
 */
public final class StaffDialogAttendanceViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the root that bind was given, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final ViewPager viewpager1;

    private StaffDialogAttendanceViewBinding(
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
    public static StaffDialogAttendanceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffDialogAttendanceViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is always false here; when attachToParent is true the parent must be non-null
        // for the addView that follows.
        View view = inflater.inflate(R.layout.staff_dialog_attendance_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static StaffDialogAttendanceViewBinding bind(@NonNull View rootView) {
        // A missing viewpager1 throws a NullPointerException naming the resource; this lookup runs
        // before the root cast, so a non-RelativeLayout root only fails with ClassCastException
        // once the pager has been found.
        int id = R.id.viewpager1;
        ViewPager viewpager1 = ViewBindings.findChildViewById(rootView, id);
        if (viewpager1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new StaffDialogAttendanceViewBinding((RelativeLayout) rootView, viewpager1);
    }
}
