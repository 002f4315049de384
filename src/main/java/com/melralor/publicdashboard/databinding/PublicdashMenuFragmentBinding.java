/*
 * Gives typed access to the views of the publicdash_menu_fragment layout: a CoordinatorLayout root
 * with a MooText, a MooImage and a Toolbar inside. inflate creates the tree and hands it to bind.
 * bind looks up access_button, logo and toolbar in that order, takes the root itself as
 * tollbarView, and throws on the first child it cannot find.
 */
package com.melralor.publicdashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.publicdashboard.R;

/**
 * This class is automatically generated, do not change it manually.
 */
public final class PublicdashMenuFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MooText accessButton;

    @NonNull
    public final MooImage logo;

    /**
     * Refers to the same object as rootView, since bind assigns both from the cast root.
     */
    @NonNull
    public final CoordinatorLayout tollbarView;

    @NonNull
    public final Toolbar toolbar;

    private PublicdashMenuFragmentBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MooText accessButton,
            @NonNull MooImage logo,
            @NonNull CoordinatorLayout tollbarView,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.accessButton = accessButton;
        this.logo = logo;
        this.tollbarView = tollbarView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicdashMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only for the root's layout parameters; attaching is left to the
     * addView below, which runs when attachToParent is true.
     */
    @NonNull
    public static PublicdashMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.publicdash_menu_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicdashMenuFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view. For example,
        // if access_button and logo exist but toolbar does not, the message reports toolbar.
        missingId: {
            id = R.id.access_button;
            MooText accessButton = ViewBindings.findChildViewById(rootView, id);
            if (accessButton == null) {
                break missingId;
            }

            id = R.id.logo;
            MooImage logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // This cast sits between lookups but leaves id untouched, so a missing toolbar below
            // is still reported correctly; it throws ClassCastException if the root is not a
            // CoordinatorLayout.
            CoordinatorLayout tollbarView = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new PublicdashMenuFragmentBinding((CoordinatorLayout) rootView, accessButton, logo,
                    tollbarView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
