/*
 * Holds typed references to a card that links to the announcement list, with a title, a subtitle,
 * an image and the layouts that arrange them. inflate builds the card layout and passes its root
 * to bind. bind looks up five children by id in order, treats the root card itself as
 * goToAnnouncementList, and throws a NullPointerException naming the first child not found. The
 * root must be a CardView, because bind casts it.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.supportstaff.R;

public final class StaffGoToAnnouncementListBinding implements ViewBinding {
    /**
     * The card returned by getRoot; goToAnnouncementList refers to this same object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MooImage announcementsLastgradesGotomodule;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final MooText dashAnnouncementsLastPageSubtitle;

    @NonNull
    public final MooText dashAnnouncementsLastpageTitle;

    /**
     * Not looked up by id: bind assigns the root here, so a click or style set on this field
     * applies to the whole card.
     */
    @NonNull
    public final CardView goToAnnouncementList;

    @NonNull
    public final LinearLayout linearLayout2;

    private StaffGoToAnnouncementListBinding(@NonNull CardView rootView,
            @NonNull MooImage announcementsLastgradesGotomodule,
            @NonNull ConstraintLayout constraint,
            @NonNull MooText dashAnnouncementsLastPageSubtitle,
            @NonNull MooText dashAnnouncementsLastpageTitle, @NonNull CardView goToAnnouncementList,
            @NonNull LinearLayout linearLayout2) {
        this.rootView = rootView;
        this.announcementsLastgradesGotomodule = announcementsLastgradesGotomodule;
        this.constraint = constraint;
        this.dashAnnouncementsLastPageSubtitle = dashAnnouncementsLastPageSubtitle;
        this.dashAnnouncementsLastpageTitle = dashAnnouncementsLastpageTitle;
        this.goToAnnouncementList = goToAnnouncementList;
        this.linearLayout2 = linearLayout2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffGoToAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffGoToAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes the layout params; attachment happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.staff_go_to_announcement_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffGoToAnnouncementListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id before searching, so a break leaves id naming the first view
            // that was not found, such as R.id.constraint when the image was found but the
            // constraint layout was not.
            id = R.id.announcements_lastgrades_gotomodule;
            MooImage announcementsLastgradesGotomodule = ViewBindings.findChildViewById(rootView, id);
            if (announcementsLastgradesGotomodule == null) {
                break missingId;
            }

            id = R.id.constraint;
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.dash_announcements_lastPage_subtitle;
            MooText dashAnnouncementsLastPageSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (dashAnnouncementsLastPageSubtitle == null) {
                break missingId;
            }

            id = R.id.dash_announcements_lastpage_title;
            MooText dashAnnouncementsLastpageTitle = ViewBindings.findChildViewById(rootView, id);
            if (dashAnnouncementsLastpageTitle == null) {
                break missingId;
            }

            // The card's own id matches this view, so it is taken from the root by cast rather
            // than by a child search, which only looks below the root.
            CardView goToAnnouncementList = (CardView) rootView;

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // Reached only after all five child lookups succeed; the root is passed twice, as
            // rootView and as goToAnnouncementList.
            return new StaffGoToAnnouncementListBinding((CardView) rootView,
                    announcementsLastgradesGotomodule, constraint, dashAnnouncementsLastPageSubtitle,
                    dashAnnouncementsLastpageTitle, goToAnnouncementList, linearLayout2);
        }
        // Converts the id left by the break into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
