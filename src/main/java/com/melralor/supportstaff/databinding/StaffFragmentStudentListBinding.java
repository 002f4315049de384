/*
 * Holds typed references to the views of the student-list fragment layout, so callers use fields
 * instead of repeated id lookups. A binding is made either by inflate, which builds the layout and
 * passes its root to bind, or by bind alone on a root that is already inflated. bind looks up the
 * ten required children in a fixed order and constructs the object only when all are found. The
 * first missing view stops the search and is reported by resource name in a NullPointerException.
 * The grade detail section is held as its own nested binding rather than as a plain view.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.searchview.SearchView;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;
import com.melralor.supportstaff.R;

public final class StaffFragmentStudentListBinding implements ViewBinding {
    /**
     * The outermost view of the layout, returned by getRoot; bind casts the given root to
     * FrameLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Nested binding over the included grade item; its inner views are resolved by
     * StaffGradeItemChildBinding.bind, not by this class.
     */
    @NonNull
    public final StaffGradeItemChildBinding gradeDetail;

    @NonNull
    public final CardView gradeDetailCardview;

    @NonNull
    public final MoreDetailLayout more;

    @NonNull
    public final SearchView searchStudentList;

    @NonNull
    public final ListStateLayout studentDetailState;

    @NonNull
    public final RecyclerView studentsDetailListRecycler;

    @NonNull
    public final SwipeRefreshLayout studentsSwipeRefreshLayout;

    @NonNull
    public final SubjectPickerLayout subjectPickerLayout;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found.
     */
    private StaffFragmentStudentListBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
            @NonNull StaffGradeItemChildBinding gradeDetail, @NonNull CardView gradeDetailCardview,
            @NonNull MoreDetailLayout more, @NonNull SearchView searchStudentList,
            @NonNull ListStateLayout studentDetailState,
            @NonNull RecyclerView studentsDetailListRecycler,
            @NonNull SwipeRefreshLayout studentsSwipeRefreshLayout,
            @NonNull SubjectPickerLayout subjectPickerLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.gradeDetail = gradeDetail;
        this.gradeDetailCardview = gradeDetailCardview;
        this.more = more;
        this.searchStudentList = searchStudentList;
        this.studentDetailState = studentDetailState;
        this.studentsDetailListRecycler = studentsDetailListRecycler;
        this.studentsSwipeRefreshLayout = studentsSwipeRefreshLayout;
        this.subjectPickerLayout = subjectPickerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffFragmentStudentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffFragmentStudentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // suited to parent's type without adding the view. Attaching separately means the inflated
        // root, not parent, is what gets bound. attachToParent may be true only with a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.staff_fragment_student_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffFragmentStudentListBinding bind(@NonNull View rootView) {
        // Always holds the id currently being searched, so after a break it names the first view
        // that was not found.
        int id;
        // Lookups stop at the first null: if coordinator is absent, the block breaks with id equal
        // to R.id.coordinator, and the eight later views are never searched.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.grade_detail;
            View gradeDetail = ViewBindings.findChildViewById(rootView, id);
            if (gradeDetail == null) {
                break missingId;
            }
            // A view missing inside the included layout makes the nested bind throw with that
            // inner id, not this method.
            StaffGradeItemChildBinding binding_gradeDetail = StaffGradeItemChildBinding.bind(gradeDetail);

            id = R.id.grade_detail_cardview;
            CardView gradeDetailCardview = ViewBindings.findChildViewById(rootView, id);
            if (gradeDetailCardview == null) {
                break missingId;
            }

            id = R.id.more;
            MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.search_student_list;
            SearchView searchStudentList = ViewBindings.findChildViewById(rootView, id);
            if (searchStudentList == null) {
                break missingId;
            }

            id = R.id.student_detail_state;
            ListStateLayout studentDetailState = ViewBindings.findChildViewById(rootView, id);
            if (studentDetailState == null) {
                break missingId;
            }

            id = R.id.students_detail_list_recycler;
            RecyclerView studentsDetailListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (studentsDetailListRecycler == null) {
                break missingId;
            }

            id = R.id.students_swipe_refresh_layout;
            SwipeRefreshLayout studentsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (studentsSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.subject_picker_layout;
            SubjectPickerLayout subjectPickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (subjectPickerLayout == null) {
                break missingId;
            }

            return new StaffFragmentStudentListBinding((FrameLayout) rootView, appBarLayout,
                    coordinator, binding_gradeDetail, gradeDetailCardview, more, searchStudentList,
                    studentDetailState, studentsDetailListRecycler, studentsSwipeRefreshLayout,
                    subjectPickerLayout);
        }
        // Converts the numeric id to its full resource name so the error message says which view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
