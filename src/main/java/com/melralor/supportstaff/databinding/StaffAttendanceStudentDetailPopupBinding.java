/*
 * Gives typed access to the views of the staff_attendance_student_detail_popup layout: a
 * ConstraintLayout root with eleven required children (nested ConstraintLayouts, a CardView,
 * MooText views and MooImage views). inflate creates the tree and calls bind. bind resolves the
 * children one at a time in a fixed order and throws NullPointerException with the resource name
 * of the first ID that is absent. The public root field is not looked up; bind sets it to the root
 * view itself, so root and getRoot always return one object.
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
import com.melralor.core.implementations.theme.MooText;
import com.melralor.supportstaff.R;

public final class StaffAttendanceStudentDetailPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintBottom;

    @NonNull
    public final ConstraintLayout emailParent;

    @NonNull
    public final MooText masterProfessorEmail;

    @NonNull
    public final CardView masterProfessorEmailContainer;

    @NonNull
    public final MooImage masterProfessorEmailIcon;

    @NonNull
    public final MooImage masterProfessorImage;

    @NonNull
    public final MooText masterProfessorName;

    @NonNull
    public final MooImage masterProfessorTag;

    @NonNull
    public final MooText masterProfessorTitle;

    @NonNull
    public final MooImage popupClose;

    @NonNull
    public final ConstraintLayout popupParent;

    /**
     * Holds the same object as the private rootView; bind fills it from the cast root, not from a
     * search.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The root arrives twice, as rootView and as root; bind passes the same cast view for both.
     */
    private StaffAttendanceStudentDetailPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintBottom, @NonNull ConstraintLayout emailParent,
            @NonNull MooText masterProfessorEmail, @NonNull CardView masterProfessorEmailContainer,
            @NonNull MooImage masterProfessorEmailIcon, @NonNull MooImage masterProfessorImage,
            @NonNull MooText masterProfessorName, @NonNull MooImage masterProfessorTag,
            @NonNull MooText masterProfessorTitle, @NonNull MooImage popupClose,
            @NonNull ConstraintLayout popupParent, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.constraintBottom = constraintBottom;
        this.emailParent = emailParent;
        this.masterProfessorEmail = masterProfessorEmail;
        this.masterProfessorEmailContainer = masterProfessorEmailContainer;
        this.masterProfessorEmailIcon = masterProfessorEmailIcon;
        this.masterProfessorImage = masterProfessorImage;
        this.masterProfessorName = masterProfessorName;
        this.masterProfessorTag = masterProfessorTag;
        this.masterProfessorTitle = masterProfessorTitle;
        this.popupClose = popupClose;
        this.popupParent = popupParent;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffAttendanceStudentDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the popup root gets no layout params, so its layout_width and
        // layout_height are not applied until it is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffAttendanceStudentDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means parent only provides layout params; when attachToParent is true
        // the addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.staff_attendance_student_detail_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffAttendanceStudentDetailPopupBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error below.
        int id;
        // Eleven lookups run in sequence, and the first null ends the block. For example, if
        // master_professor_name is missing, the six lookups before it succeed,
        // master_professor_tag and the rest are skipped, and the exception names
        // master_professor_name.
        missingId: {
            id = R.id.constraint_bottom;
            ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
            if (constraintBottom == null) {
                break missingId;
            }

            id = R.id.email_parent;
            ConstraintLayout emailParent = ViewBindings.findChildViewById(rootView, id);
            if (emailParent == null) {
                break missingId;
            }

            id = R.id.master_professor_email;
            MooText masterProfessorEmail = ViewBindings.findChildViewById(rootView, id);
            if (masterProfessorEmail == null) {
                break missingId;
            }

            id = R.id.master_professor_email_container;
            // findChildViewById casts its result without checking, so a view of another class
            // under this ID fails with ClassCastException at this assignment rather than yielding
            // null.
            CardView masterProfessorEmailContainer = ViewBindings.findChildViewById(rootView, id);
            if (masterProfessorEmailContainer == null) {
                break missingId;
            }

            id = R.id.master_professor_email_icon;
            MooImage masterProfessorEmailIcon = ViewBindings.findChildViewById(rootView, id);
            if (masterProfessorEmailIcon == null) {
                break missingId;
            }

            id = R.id.master_professor_image;
            MooImage masterProfessorImage = ViewBindings.findChildViewById(rootView, id);
            if (masterProfessorImage == null) {
                break missingId;
            }

            id = R.id.master_professor_name;
            MooText masterProfessorName = ViewBindings.findChildViewById(rootView, id);
            if (masterProfessorName == null) {
                break missingId;
            }

            id = R.id.master_professor_tag;
            MooImage masterProfessorTag = ViewBindings.findChildViewById(rootView, id);
            if (masterProfessorTag == null) {
                break missingId;
            }

            id = R.id.master_professor_title;
            MooText masterProfessorTitle = ViewBindings.findChildViewById(rootView, id);
            if (masterProfessorTitle == null) {
                break missingId;
            }

            id = R.id.popup_close;
            MooImage popupClose = ViewBindings.findChildViewById(rootView, id);
            if (popupClose == null) {
                break missingId;
            }

            id = R.id.popup_parent;
            ConstraintLayout popupParent = ViewBindings.findChildViewById(rootView, id);
            if (popupParent == null) {
                break missingId;
            }

            // findChildViewById looks only below the view it is given, so the root's own ID would
            // never be found. The root is cast instead, and a root that is not a ConstraintLayout
            // throws ClassCastException here, after all child lookups have passed.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new StaffAttendanceStudentDetailPopupBinding((ConstraintLayout) rootView, constraintBottom,
                    emailParent, masterProfessorEmail, masterProfessorEmailContainer, masterProfessorEmailIcon,
                    masterProfessorImage, masterProfessorName, masterProfessorTag, masterProfessorTitle, popupClose,
                    popupParent, root);
        }
        // The numeric id is turned into a package:type/entry name so the message points at the
        // exact view the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
