/*
 * Gives typed access to the qr_dashboard_widget_view layout, a LinearLayout root holding a
 * RecyclerView. inflate builds the tree, optionally adds it to a parent, and passes it to bind.
 * bind finds the RecyclerView by id or throws an exception naming it.
 */
package com.melralor.qrscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.qrscan.R;

/**
 * This class is automatically generated, do not change it manually.
 */
public final class QrDashboardWidgetViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private QrDashboardWidgetViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrDashboardWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater creates the root against parent without attaching it, and addView attaches it
     * only when attachToParent is true.
     */
    @NonNull
    public static QrDashboardWidgetViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qr_dashboard_widget_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrDashboardWidgetViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, a break always leaves id at recycler_view, so the error message
        // names that view.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // LinearLayout.
            return new QrDashboardWidgetViewBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
