/*
 * Binds the myclasses_child_row layout to typed fields: an attendance area, several action texts,
 * three RecyclerViews for messages, more detail and subject events, and two PaginationLayout
 * instances. inflate builds the view tree and hands its root to bind, and bind can also be called
 * directly on a tree created elsewhere. bind looks up all eighteen child views by ID in a fixed
 * order and throws on the first one that is missing, so a returned instance always has every field
 * set. The root ConstraintLayout is kept private and reached through getRoot.
 */
package com.melralor.myclasses.databinding;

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
import com.melralor.myclasses.R;

public final class MyclassesChildRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * A ConstraintLayout Group holds no children of its own but applies its visibility to the views
   * it references. Changing it therefore shows or hides several views of the row together.
   */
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
   * bind passes arguments in this same order. Many parameters share a type: five MooText, three
   * LinearLayout and three RecyclerView. Swapping two of the same type would still compile but
   * would bind the wrong views.
   */
  private MyclassesChildRowBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyclassesChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyclassesChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's own root rather than the parent. The
    // parent, if given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.myclasses_child_row, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyclassesChildRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // Every lookup sets id first, so a break leaves it naming the exact view that was not found.
    // When several are missing, only the earliest in this order is reported.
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

      // A Group is found by ID like any other child because it is itself a View, even though it
      // draws nothing.
      id = R.id.more_detail_layout;
      Group moreDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailLayout == null) {
        break missingId;
      }

      // The three RecyclerViews are only located here. No adapter or layout manager is set in this
      // class, so callers must configure them before they show items.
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

      // Both PaginationLayout views are required, just like the rest: if either is absent from the
      // layout, bind throws rather than leaving the field null.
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

      // Reached only when all eighteen lookups have succeeded. The cast of the root throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new MyclassesChildRowBinding((ConstraintLayout) rootView, attendanceIcon,
          attendenceMessage, btnFindClassroom, btnGoToAttendance, btnGoToSubjectDashViaLand,
          classAttendance, eventMainLayout, messageAlertMainLayout, modality, moreDetail,
          moreDetailLayout, rvMessages, rvMoreDetail, rvSubjectEvent, separator, shape,
          viewpagerPagerIndicatorMessage, viewpagerPagerIndicatorSubjectEvent);
    }
    // Example: if the layout lacks rv_more_detail, the twelve earlier lookups succeed, id holds
    // R.id.rv_more_detail, and the message ends with its resource name in the form
    // package:id/rv_more_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
