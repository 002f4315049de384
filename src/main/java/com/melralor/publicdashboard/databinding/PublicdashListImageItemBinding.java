/*
 * Gives typed access to the publicdash_list_image_item layout, a FrameLayout root holding one
 * MooImage. inflate builds the tree and passes it to bind, which finds the image by id or throws
 * naming it.
 */
package com.melralor.publicdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.publicdashboard.R;

/**
 * This class is automatically generated, do not change it manually.
 */
public final class PublicdashListImageItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MooImage image;

    private PublicdashListImageItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull MooImage image
    ) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicdashListImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is created against parent but not attached by the inflater, and it is added to
     * parent only when attachToParent is true.
     */
    @NonNull
    public static PublicdashListImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.publicdash_list_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicdashListImageItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Only one lookup exists here, so a break always reports the image id.
        missingId: {
            id = R.id.image;
            MooImage image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // FrameLayout.
            return new PublicdashListImageItemBinding((FrameLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
