/*
 * Gives typed access to the views of the staff_attendance_no_data layout, whose root is a
 * CardView. It exposes an image, an inner ConstraintLayout, a Guideline and two MooText views as
 * public fields. Both inflate paths run through bind. bind resolves the children by ID in order
 * and throws NullPointerException with the resource name of the first one missing. gotoList is not
 * a child at all but the root card itself, so anything set on it, such as a click listener,
 * applies to the whole card.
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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceNoDataBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MooImage backgroundImage1;

    @NonNull
    public final ConstraintLayout constraint1;

    /**
     * Same view as rootView; bind assigns the cast root here instead of searching for it.
     */
    @NonNull
    public final CardView gotoList;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MooText subtitle1;

    @NonNull
    public final MooText title1;

    private StaffAttendanceNoDataBinding(@NonNull CardView rootView, @NonNull MooImage backgroundImage1,
            @NonNull ConstraintLayout constraint1, @NonNull CardView gotoList,
            @NonNull Guideline guideline, @NonNull MooText subtitle1, @NonNull MooText title1) {
        this.rootView = rootView;
        this.backgroundImage1 = backgroundImage1;
        this.constraint1 = constraint1;
        this.gotoList = gotoList;
        this.guideline = guideline;
        this.subtitle1 = subtitle1;
        this.title1 = title1;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffAttendanceNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card's root layout params are not generated until it is
        // attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffAttendanceNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; the add, when asked for, is done by addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.staff_attendance_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffAttendanceNoDataBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error below.
        int id;
        missingId: {
            id = R.id.background_image1;
            MooImage backgroundImage1 = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage1 == null) {
                break missingId;
            }

            id = R.id.constraint1;
            ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
            if (constraint1 == null) {
                break missingId;
            }

            // findChildViewById skips the view it is handed, so the root card cannot be found by
            // ID. It is cast instead, and this cast throws ClassCastException if the layout's root
            // is not a CardView.
            CardView gotoList = (CardView) rootView;

            // A Guideline draws nothing, but it is still a required child: if the layout loses it,
            // bind throws rather than returning a binding without it.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.subtitle1;
            MooText subtitle1 = ViewBindings.findChildViewById(rootView, id);
            if (subtitle1 == null) {
                break missingId;
            }

            id = R.id.title1;
            MooText title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            // The root is cast again for the private field, so rootView and gotoList hold the same
            // card.
            return new StaffAttendanceNoDataBinding((CardView) rootView, backgroundImage1, constraint1, gotoList,
                    guideline, subtitle1, title1);
        }
        // Reached only by a break, with id set to the failed lookup; e.g. a missing subtitle1
        // yields a message ending in id/subtitle1, and title1 is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
