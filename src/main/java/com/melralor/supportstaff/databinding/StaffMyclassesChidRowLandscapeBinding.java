/*
 * Wraps one inflated staff_myclasses_chid_row_landscape layout and holds typed references to its
 * views, so callers need no id lookups of their own. Both inflate overloads load the layout and
 * pass the root to bind. bind finds each required child by id, checks it for null and only then
 * calls the private constructor. A binding therefore exists only when all eighteen children were
 * found and the root is a ConstraintLayout, and its references stay fixed for the binding's life.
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

public final class StaffMyclassesChidRowLandscapeBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and exposed only through getRoot; it is typed
   * ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once by the constructor from bind's lookups, so none is null on
   * a built binding. Their order matches the constructor parameters.
   */
  @NonNull
  public final MooImage attendanceIcon;

  @NonNull
  public final MooText attendenceMessage;

  @NonNull
  public final MooText btnFindClassroom;

  @NonNull
  public final MooText btnGoToSubjectDashViaLand;

  @NonNull
  public final LinearLayout classAttendance;

  @NonNull
  public final LinearLayout eventMainLayout;

  @NonNull
  public final MooText goToAttendance;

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
   * Private so that bind is the only caller. bind passes only values it has already checked for
   * null, and the NonNull marks on the fields rely on that.
   */
  private StaffMyclassesChidRowLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage attendanceIcon, @NonNull MooText attendenceMessage,
      @NonNull MooText btnFindClassroom, @NonNull MooText btnGoToSubjectDashViaLand,
      @NonNull LinearLayout classAttendance, @NonNull LinearLayout eventMainLayout,
      @NonNull MooText goToAttendance, @NonNull LinearLayout messageAlertMainLayout,
      @NonNull MooShape modality, @NonNull MooText moreDetail, @NonNull Group moreDetailLayout,
      @NonNull RecyclerView rvMessages, @NonNull RecyclerView rvMoreDetail,
      @NonNull RecyclerView rvSubjectEvent, @NonNull MooImage separator, @NonNull MooShape shape,
      @NonNull PaginationLayout viewpagerPagerIndicatorMessage,
      @NonNull PaginationLayout viewpagerPagerIndicatorSubjectEvent) {
    this.rootView = rootView;
    this.attendanceIcon = attendanceIcon;
    this.attendenceMessage = attendenceMessage;
    this.btnFindClassroom = btnFindClassroom;
    this.btnGoToSubjectDashViaLand = btnGoToSubjectDashViaLand;
    this.classAttendance = classAttendance;
    this.eventMainLayout = eventMainLayout;
    this.goToAttendance = goToAttendance;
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
   * Returns the same root object that bind received and cast, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent
   * and the caller must add it itself.
   */
  @NonNull
  public static StaffMyclassesChidRowLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand. This way the inflater returns
   * the row's own root rather than parent, while parent still supplies its layout params. When
   * attachToParent is true, parent must not be null, because addView is called on it. If a child
   * view is missing, bind throws after the root has already been added to parent.
   */
  @NonNull
  public static StaffMyclassesChidRowLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_myclasses_chid_row_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first null.
   * ViewBindings.findChildViewById searches below rootView and does not match rootView itself.
   * Example: if attendance_icon is found but attendence_message is not, id still holds
   * R.id.attendence_message at the break, so the exception names that resource.
   */
  @NonNull
  public static StaffMyclassesChidRowLandscapeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A break from this labeled block skips the return and falls through to the throw. The success
    // path leaves the block only by returning.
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

      // This row's attendance view has the id go_to_attendance.
      id = R.id.go_to_attendance;
      MooText goToAttendance = ViewBindings.findChildViewById(rootView, id);
      if (goToAttendance == null) {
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

      // Reached only when every lookup succeeded. The cast still requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new StaffMyclassesChidRowLandscapeBinding((ConstraintLayout) rootView, attendanceIcon,
          attendenceMessage, btnFindClassroom, btnGoToSubjectDashViaLand, classAttendance,
          eventMainLayout, goToAttendance, messageAlertMainLayout, modality, moreDetail,
          moreDetailLayout, rvMessages, rvMoreDetail, rvSubjectEvent, separator, shape,
          viewpagerPagerIndicatorMessage, viewpagerPagerIndicatorSubjectEvent);
    }
    // Converts the id of the first missing view into its full resource name for the message. The
    // local name can match the label because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that resource name, and no binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
