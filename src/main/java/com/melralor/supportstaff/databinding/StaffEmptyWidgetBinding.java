/*
 * Gives typed access to the staff_empty_widget layout. bind finds five child views by id, throwing
 * on the first one absent, and casts the root to CardView. The root card fills both rootView and
 * gotoList, so the two fields name the same object. The inflate overloads inflate the layout and
 * delegate to bind; all fields are final and set only through the private constructor.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

/**
 * View binding for {@code staff_empty_widget.xml}.
 */
public final class StaffEmptyWidgetBinding implements ViewBinding {
    /**
     * Same object as gotoList; getRoot returns it.
     */
    private final CardView rootView;
    public final MooImage backgroundImage1;
    public final ConstraintLayout constraint1;
    public final CardView gotoList;
    public final Guideline guideline;
    public final MooText subtitle1;
    public final MooText title1;

    private StaffEmptyWidgetBinding(@NonNull CardView rootView,
                                    @NonNull MooImage backgroundImage1,
                                    @NonNull ConstraintLayout constraint1, @NonNull CardView gotoList,
                                    @NonNull Guideline guideline, @NonNull MooText subtitle1,
                                    @NonNull MooText title1) {
        this.rootView = rootView;
        this.backgroundImage1 = backgroundImage1;
        this.constraint1 = constraint1;
        // Receives the root card from bind, not a child found by id, so any listener set on
        // gotoList is set on the whole card.
        this.gotoList = gotoList;
        this.guideline = guideline;
        this.subtitle1 = subtitle1;
        this.title1 = title1;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffEmptyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since the view is added with addView after
     * inflation; a null parent then throws.
     */
    @NonNull
    public static StaffEmptyWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater never attaches; the parent only shapes layout params, and the explicit
        // addView does the attaching when requested.
        View view = inflater.inflate(R.layout.staff_empty_widget, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts any view tree, as long as it is a CardView holding the required ids; the checks
     * below decide which error is raised when it does not.
     */
    @NonNull
    public static StaffEmptyWidgetBinding bind(@NonNull View rootView) {
        // The root cast comes after the first two lookups, so a missing background_image1 or
        // constraint1 throws NullPointerException even when the root is not a CardView; a wrong
        // root type shows up as ClassCastException only once those two have been found.
        int id = R.id.background_image1;
        MooImage backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.constraint1;
        ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
        if (constraint1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root card doubles as the gotoList field.
        CardView rootCard = (CardView) rootView;

        // id is reused so the exception text names whichever resource was absent; binding stops at
        // the first one.
        id = R.id.guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.subtitle1;
        MooText subtitle1 = ViewBindings.findChildViewById(rootView, id);
        if (subtitle1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.title1;
        MooText title1 = ViewBindings.findChildViewById(rootView, id);
        if (title1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootCard fills both the first and fourth slots, making rootView and gotoList the same
        // card.
        return new StaffEmptyWidgetBinding(rootCard, backgroundImage1, constraint1, rootCard, guideline, subtitle1, title1);
    }
}
