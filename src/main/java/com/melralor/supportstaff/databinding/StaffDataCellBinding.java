/*
 * Gives typed access to the views of the staff_data_cell layout. Both inflate overloads end in
 * bind, which casts the root to CardView and then resolves eleven descendants by id, throwing on
 * the first one absent. The root card fills rootView and borderCardview, while cardView is a
 * separate nested card found by its own id. All fields are final and are set only by the private
 * constructor that bind calls once every view has been found.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

/**
 * View binding for {@code staff_data_cell.xml}.
 */
public final class StaffDataCellBinding implements ViewBinding {
    /**
     * Same object as borderCardview; getRoot returns it.
     */
    private final CardView rootView;
    /**
     * Holds the layout root itself, not a child found by id.
     */
    public final CardView borderCardview;
    /**
     * A card found under the root by id, so unlike borderCardview it is a different view from the
     * root.
     */
    public final CardView cardView;
    public final ConstraintLayout constraint;
    public final MooShape divider;
    public final MooImage eventMessagesIcon;
    public final ConstraintLayout iconContainer;
    public final MooText location;
    public final MooImage mainProfessorMessagesIcon;
    public final CardView overlayView;
    public final MooImage profMessagesIcon;
    public final MooText section;
    public final MooText subject;

    /**
     * Private, so that bind is the only way to build one; it stores references without checking
     * them, relying on bind's null checks.
     */
    private StaffDataCellBinding(@NonNull CardView rootView, @NonNull CardView borderCardview,
                                 @NonNull CardView cardView, @NonNull ConstraintLayout constraint,
                                 @NonNull MooShape divider, @NonNull MooImage eventMessagesIcon,
                                 @NonNull ConstraintLayout iconContainer, @NonNull MooText location,
                                 @NonNull MooImage mainProfessorMessagesIcon, @NonNull CardView overlayView,
                                 @NonNull MooImage profMessagesIcon, @NonNull MooText section,
                                 @NonNull MooText subject) {
        this.rootView = rootView;
        this.borderCardview = borderCardview;
        this.cardView = cardView;
        this.constraint = constraint;
        this.divider = divider;
        this.eventMessagesIcon = eventMessagesIcon;
        this.iconContainer = iconContainer;
        this.location = location;
        this.mainProfessorMessagesIcon = mainProfessorMessagesIcon;
        this.overlayView = overlayView;
        this.profMessagesIcon = profMessagesIcon;
        this.section = section;
        this.subject = subject;
    }

    /**
     * Returns the root given to bind, which is also the value of borderCardview.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; the caller must add getRoot() to a container
     * to show it.
     */
    @NonNull
    public static StaffDataCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it; otherwise a
     * NullPointerException follows inflation.
     */
    @NonNull
    public static StaffDataCellBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attaching is always false in the inflater call; the parent only informs layout params,
        // and attaching happens through the explicit addView.
        View view = inflater.inflate(R.layout.staff_data_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The cast below throws ClassCastException if the root is not a CardView, and that happens
     * before any child lookup.
     */
    @NonNull
    public static StaffDataCellBinding bind(@NonNull View rootView) {
        // The root card doubles as the borderCardview field.
        CardView rootCard = (CardView) rootView;

        // Lookups run in this fixed order, and id is reused so the thrown message names the
        // missing resource. Only the first absent view is reported: if location is missing, the
        // exception names location even when later views are missing too.
        int id = R.id.cardView;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.constraint;
        ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
        if (constraint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.divider;
        MooShape divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.event_messages_icon;
        MooImage eventMessagesIcon = ViewBindings.findChildViewById(rootView, id);
        if (eventMessagesIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iconContainer;
        ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
        if (iconContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.location;
        MooText location = ViewBindings.findChildViewById(rootView, id);
        if (location == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.main_professor_messages_icon;
        MooImage mainProfessorMessagesIcon = ViewBindings.findChildViewById(rootView, id);
        if (mainProfessorMessagesIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.overlay_view;
        CardView overlayView = ViewBindings.findChildViewById(rootView, id);
        if (overlayView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.prof_messages_icon;
        MooImage profMessagesIcon = ViewBindings.findChildViewById(rootView, id);
        if (profMessagesIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.section;
        MooText section = ViewBindings.findChildViewById(rootView, id);
        if (section == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.subject;
        MooText subject = ViewBindings.findChildViewById(rootView, id);
        if (subject == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootCard fills both the root and borderCardview slots, while the separately found
        // cardView goes in the third slot.
        return new StaffDataCellBinding(rootCard, rootCard, cardView, constraint, divider,
                eventMessagesIcon, iconContainer, location, mainProfessorMessagesIcon,
                overlayView, profMessagesIcon, section, subject);
    }
}
