/*
 * Gives typed access to the views of the staff_attendance_list_row_session layout: a
 * ConstraintLayout root and nine children (MooText views, MooImage views, a MooShape and two
 * LinearLayouts), all exposed as public final fields. inflate creates the view tree and hands it
 * to bind. bind resolves every child by ID in the order the fields are declared and stops at the
 * first absent one with a NullPointerException carrying that ID's resource name. sessionContainer
 * is not searched for; it is the root itself, so it and getRoot return the same object.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceListRowSessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MooText divider;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout moreOption;

    @NonNull
    public final MooImage moreOptionIcon;

    @NonNull
    public final MooImage participantImage;

    @NonNull
    public final MooText percentage;

    @NonNull
    public final MooShape sessionColor;

    /**
     * Set in bind from the cast root rather than from a lookup, so it is the same view that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout sessionContainer;

    @NonNull
    public final MooText sessionSubtitle;

    @NonNull
    public final MooText sessionTitle;

    private StaffAttendanceListRowSessionBinding(@NonNull ConstraintLayout rootView, @NonNull MooText divider,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout moreOption,
            @NonNull MooImage moreOptionIcon, @NonNull MooImage participantImage, @NonNull MooText percentage,
            @NonNull MooShape sessionColor, @NonNull ConstraintLayout sessionContainer,
            @NonNull MooText sessionSubtitle, @NonNull MooText sessionTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.linearLayout = linearLayout;
        this.moreOption = moreOption;
        this.moreOptionIcon = moreOptionIcon;
        this.participantImage = participantImage;
        this.percentage = percentage;
        this.sessionColor = sessionColor;
        this.sessionContainer = sessionContainer;
        this.sessionSubtitle = sessionSubtitle;
        this.sessionTitle = sessionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffAttendanceListRowSessionBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form gives the row no parent, so its root gets no layout params until
        // it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffAttendanceListRowSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent is used only to build layout params; the real add is
        // the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.staff_attendance_list_row_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffAttendanceListRowSessionBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error below.
        int id;
        // Only reaching the end of this block returns a binding. Any null leaves it early, skips
        // the remaining lookups and falls through to the throw.
        missingId: {
            id = R.id.divider;
            MooText divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.more_option;
            LinearLayout moreOption = ViewBindings.findChildViewById(rootView, id);
            if (moreOption == null) {
                break missingId;
            }

            id = R.id.more_option_icon;
            MooImage moreOptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionIcon == null) {
                break missingId;
            }

            id = R.id.participant_image;
            MooImage participantImage = ViewBindings.findChildViewById(rootView, id);
            if (participantImage == null) {
                break missingId;
            }

            id = R.id.percentage;
            MooText percentage = ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            id = R.id.session_color;
            MooShape sessionColor = ViewBindings.findChildViewById(rootView, id);
            if (sessionColor == null) {
                break missingId;
            }

            // findChildViewById searches only the descendants of the view it is given, so the
            // root's own ID would never match. The root is cast instead, and a layout whose root
            // is not a ConstraintLayout fails here with ClassCastException before session_subtitle
            // and session_title are checked.
            ConstraintLayout sessionContainer = (ConstraintLayout) rootView;

            id = R.id.session_subtitle;
            MooText sessionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (sessionSubtitle == null) {
                break missingId;
            }

            id = R.id.session_title;
            MooText sessionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sessionTitle == null) {
                break missingId;
            }

            // rootView is cast a second time for the private root field, so rootView and
            // sessionContainer end up holding one instance.
            return new StaffAttendanceListRowSessionBinding((ConstraintLayout) rootView, divider, linearLayout,
                    moreOption, moreOptionIcon, participantImage, percentage, sessionColor, sessionContainer,
                    sessionSubtitle, sessionTitle);
        }
        // The numeric id becomes a readable package:type/entry name; e.g. if only session_title is
        // missing, every earlier lookup succeeds and the message ends in id/session_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
