/*
 * Binds the fragment_attendance_generate_qr layout. inflate creates the view tree detached,
 * attaches it to the parent only on request, and passes the root to bind. bind fetches each
 * required child by id and stores it in a final field. The included current-session view is looked
 * up first and is wrapped in an AttendanceCurrentSessionLayoutBinding as soon as it is found.
 * Lookup stops at the first id with no matching view, and the resource name of that id is thrown
 * in a NullPointerException.
 */
package com.melralor.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.attendance.R;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class FragmentAttendanceGenerateQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttendanceCurrentSessionLayoutBinding currentSessionLayout;

  @NonNull
  public final MooText emptyMessage;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final MooImage qrImage;

  @NonNull
  public final MooShape separator;

  @NonNull
  public final MooText shareQrButton;

  @NonNull
  public final LinearLayout shareQrLayout;

  @NonNull
  public final MooText shareUrlButton;

  private FragmentAttendanceGenerateQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttendanceCurrentSessionLayoutBinding currentSessionLayout,
      @NonNull MooText emptyMessage, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MoreDetailLayout more,
      @NonNull MooImage qrImage, @NonNull MooShape separator, @NonNull MooText shareQrButton,
      @NonNull LinearLayout shareQrLayout, @NonNull MooText shareUrlButton) {
    this.rootView = rootView;
    this.currentSessionLayout = currentSessionLayout;
    this.emptyMessage = emptyMessage;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.more = more;
    this.qrImage = qrImage;
    this.separator = separator;
    this.shareQrButton = shareQrButton;
    this.shareQrLayout = shareQrLayout;
    this.shareUrlButton = shareUrlButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceGenerateQrBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes from the XML are not turned
    // into layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceGenerateQrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; a given parent only provides layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_attendance_generate_qr, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceGenerateQrBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this labeled block, so control reaches the throw below with
    // id still set to the missing view's id.
    missingId: {
      id = R.id.current_session_layout;
      // Searched for as a plain View because the next line wraps it in its own binding.
      View currentSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionLayout == null) {
        break missingId;
      }
      AttendanceCurrentSessionLayoutBinding binding_currentSessionLayout = AttendanceCurrentSessionLayoutBinding.bind(currentSessionLayout);

      id = R.id.empty_message;
      MooText emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.more;
      MoreDetailLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.qr_image;
      MooImage qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.separator;
      MooShape separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share_qr_button;
      MooText shareQrButton = ViewBindings.findChildViewById(rootView, id);
      if (shareQrButton == null) {
        break missingId;
      }

      id = R.id.share_qr_layout;
      LinearLayout shareQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareQrLayout == null) {
        break missingId;
      }

      id = R.id.share_url_button;
      MooText shareUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (shareUrlButton == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root is cast to ConstraintLayout and passed along with the
      // found views in field order.
      return new FragmentAttendanceGenerateQrBinding((ConstraintLayout) rootView,
          binding_currentSessionLayout, emptyMessage, guidelineEnd, guidelineStart, more, qrImage,
          separator, shareQrButton, shareQrLayout, shareUrlButton);
    }
    // Converts the failing id to its resource name for the message; for example, when
    // share_url_button is absent the message ends with id/share_url_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
