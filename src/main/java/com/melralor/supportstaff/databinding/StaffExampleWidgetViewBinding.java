/*
 * Gives typed access to the staff_example_widget_view layout, whose only bound view is its
 * LinearLayout root. bind checks the root for null and then stores it as both rootView and
 * content; no child lookups occur.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralor.supportstaff.R;

/**
 * View binding for {@code staff_example_widget_view.xml}.
 */
public final class StaffExampleWidgetViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Same object as rootView; there is no separate child view behind it.
     */
    public final LinearLayout content;

    private StaffExampleWidgetViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout content
    ) {
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffExampleWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffExampleWidgetViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches; when attachToParent is true, addView requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.staff_example_widget_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds without lookups, so any LinearLayout root is accepted, whatever it contains.
     */
    @NonNull
    public static StaffExampleWidgetViewBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at runtime, so this check throws a
        // NullPointerException with the message "rootView" before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new StaffExampleWidgetViewBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
