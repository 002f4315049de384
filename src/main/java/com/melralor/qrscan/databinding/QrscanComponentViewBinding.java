/*
 * Gives typed access to the views of the qrscan_component_view layout: a FrameLayout root holding
 * a QRScanView and a SubjectPickerLayout. inflate builds the tree and passes it to bind, which
 * finds qr_scan and then subject_picker_container by id. bind also takes the root itself as
 * topLayout, and throws on the first child that is absent.
 */
package com.melralor.qrscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.qrScan.QRScanView;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.qrscan.R;

/**
 * This class is automatically generated, do not change it manually.
 */
public final class QrscanComponentViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final QRScanView qrScan;

    @NonNull
    public final SubjectPickerLayout subjectPickerContainer;

    /**
     * Refers to the same object as rootView, since both come from the one cast in bind.
     */
    @NonNull
    public final FrameLayout topLayout;

    private QrscanComponentViewBinding(
            @NonNull FrameLayout rootView,
            @NonNull QRScanView qrScan,
            @NonNull SubjectPickerLayout subjectPickerContainer,
            @NonNull FrameLayout topLayout
    ) {
        this.rootView = rootView;
        this.qrScan = qrScan;
        this.subjectPickerContainer = subjectPickerContainer;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrscanComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrscanComponentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the root's layout parameters, but attaching is done only by the addView
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.qrscan_component_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrscanComponentViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups stop at the first miss, with id left at that view. For example, if qr_scan
        // is found but subject_picker_container is not, the message names
        // subject_picker_container.
        missingId: {
            id = R.id.qr_scan;
            QRScanView qrScan = ViewBindings.findChildViewById(rootView, id);
            if (qrScan == null) {
                break missingId;
            }

            id = R.id.subject_picker_container;
            SubjectPickerLayout subjectPickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (subjectPickerContainer == null) {
                break missingId;
            }

            // The root is this view, so it is cast rather than looked up; the cast throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout topLayout = (FrameLayout) rootView;

            return new QrscanComponentViewBinding((FrameLayout) rootView, qrScan,
                    subjectPickerContainer, topLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
