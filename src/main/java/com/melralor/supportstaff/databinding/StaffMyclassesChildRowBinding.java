/*
 * Holds typed references to the views of one inflated staff_myclasses_child_row layout. inflate
 * loads the layout and forwards the root to bind. bind resolves eighteen required children by id,
 * one after another, and fails on the first that is absent. Only when all are present, and the
 * root casts to ConstraintLayout, does it build the binding through the private constructor.
 */
package com.melralor.supportstaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.PaginationLayout;
import com.melralor.supportstaff.R;

public final class StaffMyclassesChildRowBinding implements ViewBinding {
  /**
   * The row's root view, returned by getRoot. Its ConstraintLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and filled from a lookup that bind has already null-checked, so a
   * built binding never holds a null view.
   */
  @NonNull
  public final MooImage attendanceIcon;

  @NonNull
  public final MooText attendenceMessage;

  @NonNull
  public final MooText btnFindClassroom;

  @NonNull
  public final MooText btnGoToAttendance;

  @NonNull
  public final MooText btnGoToSubjectDashViaLand;

  @NonNull
  public final LinearLayout classAttendance;

  @NonNull
  public final LinearLayout eventMainLayout;

  @NonNull
  public final LinearLayout messageAlertMainLayout;

  @NonNull
  public final MooShape modality;

  @NonNull
  public final MooText moreDetail;

  @NonNull
  public final Group moreDetailLayout;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvMoreDetail;

  @NonNull
  public final RecyclerView rvSubjectEvent;

  @NonNull
  public final MooImage separator;

  @NonNull
  public final MooShape shape;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicatorMessage;

  @NonNull
  public final PaginationLayout viewpagerPagerIndicatorSubjectEvent;

  /**
   * Only bind calls this constructor, and bind does so after all its checks pass. Its parameters
   * must stay in the same order as the arguments bind supplies.
   */
  private StaffMyclassesChildRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage attendanceIcon, @NonNull MooText attendenceMessage,
      @NonNull MooText btnFindClassroom, @NonNull MooText btnGoToAttendance,
      @NonNull MooText btnGoToSubjectDashViaLand, @NonNull LinearLayout classAttendance,
      @NonNull LinearLayout eventMainLayout, @NonNull LinearLayout messageAlertMainLayout,
      @NonNull MooShape modality, @NonNull MooText moreDetail, @NonNull Group moreDetailLayout,
      @NonNull RecyclerView rvMessages, @NonNull RecyclerView rvMoreDetail,
      @NonNull RecyclerView rvSubjectEvent, @NonNull MooImage separator, @NonNull MooShape shape,
      @NonNull PaginationLayout viewpagerPagerIndicatorMessage,
      @NonNull PaginationLayout viewpagerPagerIndicatorSubjectEvent) {
    this.rootView = rootView;
    this.attendanceIcon = attendanceIcon;
    this.attendenceMessage = attendenceMessage;
    this.btnFindClassroom = btnFindClassroom;
    this.btnGoToAttendance = btnGoToAttendance;
    this.btnGoToSubjectDashViaLand = btnGoToSubjectDashViaLand;
    this.classAttendance = classAttendance;
    this.eventMainLayout = eventMainLayout;
    this.messageAlertMainLayout = messageAlertMainLayout;
    this.modality = modality;
    this.moreDetail = moreDetail;
    this.moreDetailLayout = moreDetailLayout;
    this.rvMessages = rvMessages;
    this.rvMoreDetail = rvMoreDetail;
    this.rvSubjectEvent = rvSubjectEvent;
    this.separator = separator;
    this.shape = shape;
    this.viewpagerPagerIndicatorMessage = viewpagerPagerIndicatorMessage;
    this.viewpagerPagerIndicatorSubjectEvent = viewpagerPagerIndicatorSubjectEvent;
  }

  /**
   * Gives back the root passed into bind; no lookup is done here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the returned root is not attached anywhere and has
   * no parent-derived layout params.
   */
  @NonNull
  public static StaffMyclassesChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the inflater returns the row root itself, then
   * adds it to parent only on request. With attachToParent true, parent must be non-null, or
   * addView cannot be called. The root is added before bind runs, so a bind failure leaves it
   * inside parent.
   */
  @NonNull
  public static StaffMyclassesChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_myclasses_child_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required views in declaration order; the first null ends the search. For example,
   * with attendance_icon and attendence_message present but btn_find_classroom absent, id equals
   * R.id.btn_find_classroom at the break, and that name appears in the thrown message.
   */
  @NonNull
  public static StaffMyclassesChildRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Breaking out of this block bypasses the return below and reaches the resource-name lookup
    // and throw. A successful run returns from inside the block.
    missingId: {
      id = R.id.attendance_icon;
      MooImage attendanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (attendanceIcon == null) {
        break missingId;
      }

      id = R.id.attendence_message;
      MooText attendenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (attendenceMessage == null) {
        break missingId;
      }

      id = R.id.btn_find_classroom;
      MooText btnFindClassroom = ViewBindings.findChildViewById(rootView, id);
      if (btnFindClassroom == null) {
        break missingId;
      }

      // This row's attendance view has the id btn_go_to_attendance, where the landscape row uses
      // go_to_attendance.
      id = R.id.btn_go_to_attendance;
      MooText btnGoToAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToAttendance == null) {
        break missingId;
      }

      id = R.id.btn_go_to_subject_dash_via_land;
      MooText btnGoToSubjectDashViaLand = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSubjectDashViaLand == null) {
        break missingId;
      }

      id = R.id.class_attendance;
      LinearLayout classAttendance = ViewBindings.findChildViewById(rootView, id);
      if (classAttendance == null) {
        break missingId;
      }

      id = R.id.event_main_layout;
      LinearLayout eventMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventMainLayout == null) {
        break missingId;
      }

      id = R.id.message_alert_main_layout;
      LinearLayout messageAlertMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageAlertMainLayout == null) {
        break missingId;
      }

      id = R.id.modality;
      MooShape modality = ViewBindings.findChildViewById(rootView, id);
      if (modality == null) {
        break missingId;
      }

      id = R.id.more_detail;
      MooText moreDetail = ViewBindings.findChildViewById(rootView, id);
      if (moreDetail == null) {
        break missingId;
      }

      id = R.id.more_detail_layout;
      Group moreDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailLayout == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rv_more_detail;
      RecyclerView rvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreDetail == null) {
        break missingId;
      }

      id = R.id.rv_subject_event;
      RecyclerView rvSubjectEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjectEvent == null) {
        break missingId;
      }

      id = R.id.separator;
      MooImage separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shape;
      MooShape shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.viewpager_pager_indicator_message;
      PaginationLayout viewpagerPagerIndicatorMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicatorMessage == null) {
        break missingId;
      }

      id = R.id.viewpager_pager_indicator_subject_event;
      PaginationLayout viewpagerPagerIndicatorSubjectEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPagerIndicatorSubjectEvent == null) {
        break missingId;
      }

      // All eighteen children were found. A root that is not a ConstraintLayout still fails here
      // with ClassCastException.
      return new StaffMyclassesChildRowBinding((ConstraintLayout) rootView, attendanceIcon,
          attendenceMessage, btnFindClassroom, btnGoToAttendance, btnGoToSubjectDashViaLand,
          classAttendance, eventMainLayout, messageAlertMainLayout, modality, moreDetail,
          moreDetailLayout, rvMessages, rvMoreDetail, rvSubjectEvent, separator, shape,
          viewpagerPagerIndicatorMessage, viewpagerPagerIndicatorSubjectEvent);
    }
    // Turns the numeric id left by the break into its full resource name; the label and this
    // variable share a name without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends with a NullPointerException naming the missing view, so no partly filled binding ever
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
