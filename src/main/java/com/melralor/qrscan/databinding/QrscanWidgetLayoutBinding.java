/*
 * Gives typed access to the views of the qrscan_widget_layout layout: a CardView root holding
 * another CardView, a MooImage and a MooText. inflate builds the tree and hands it to bind. bind
 * looks up inner_container, qr_image and qr_text in that order, takes the root as outerContainer,
 * and throws on the first child that is missing.
 */
package com.melralor.qrscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.qrscan.R;

/**
 * This class is automatically generated, do not change it manually.
 */
public final class QrscanWidgetLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView innerContainer;

    /**
     * Refers to the same object as rootView; only innerContainer is a separate CardView found by
     * id.
     */
    @NonNull
    public final CardView outerContainer;

    @NonNull
    public final MooImage qrImage;

    @NonNull
    public final MooText qrText;

    private QrscanWidgetLayoutBinding(
            @NonNull CardView rootView,
            @NonNull CardView innerContainer,
            @NonNull CardView outerContainer,
            @NonNull MooImage qrImage,
            @NonNull MooText qrText
    ) {
        this.rootView = rootView;
        this.innerContainer = innerContainer;
        this.outerContainer = outerContainer;
        this.qrImage = qrImage;
        this.qrText = qrText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static QrscanWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrscanWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created against parent for its layout parameters but left detached unless
        // attachToParent makes the addView below run.
        View root = inflater.inflate(R.layout.qrscan_widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrscanWidgetLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress, so a break names the missing view. For example, if
        // inner_container and qr_image are found but qr_text is not, the message reports qr_text.
        missingId: {
            id = R.id.inner_container;
            CardView innerContainer = ViewBindings.findChildViewById(rootView, id);
            if (innerContainer == null) {
                break missingId;
            }

            // The cast happens between lookups without changing id, so later failures still report
            // their own id; it throws ClassCastException if the root is not a CardView.
            CardView outerContainer = (CardView) rootView;

            id = R.id.qr_image;
            MooImage qrImage = ViewBindings.findChildViewById(rootView, id);
            if (qrImage == null) {
                break missingId;
            }

            id = R.id.qr_text;
            MooText qrText = ViewBindings.findChildViewById(rootView, id);
            if (qrText == null) {
                break missingId;
            }

            return new QrscanWidgetLayoutBinding((CardView) rootView, innerContainer, outerContainer,
                    qrImage, qrText);
        }
        // getResourceName converts the numeric id into its resource name, so the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
