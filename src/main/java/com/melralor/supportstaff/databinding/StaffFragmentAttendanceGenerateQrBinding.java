/*
 * Binds the attendance QR-generation layout to typed, non-null view references. Both inflate
 * overloads create the root without letting the inflater attach it, then hand it to bind, which
 * callers may also use on an existing root. bind checks ten ids in a fixed order, starting with
 * the included current-session view, which it wraps in its own binding right away. The first id
 * not found aborts with a NullPointerException naming that resource; otherwise the holder is built
 * with all ten references set.
 */
package com.melralor.supportstaff.databinding;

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

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.supportstaff.R;

public final class StaffFragmentAttendanceGenerateQrBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included current-session layout; callers reach its children through it,
   * not through this class.
   */
  @NonNull
  public final StaffAttendanceCurrentSessionLayoutBinding currentSessionLayout;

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

  /**
   * Private constructor, reached only from bind once every lookup has succeeded.
   */
  private StaffFragmentAttendanceGenerateQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull StaffAttendanceCurrentSessionLayoutBinding currentSessionLayout,
      @NonNull MooText emptyMessage, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MoreDetailLayout more, @NonNull MooImage qrImage,
      @NonNull MooShape separator, @NonNull MooText shareQrButton,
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

  /**
   * Inflates with no parent, so the root gets no container-specific layout parameters and stays
   * detached.
   */
  @NonNull
  public static StaffFragmentAttendanceGenerateQrBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout parameters, but attaching is done separately below, so
   * bind always receives the layout root itself.
   */
  @NonNull
  public static StaffFragmentAttendanceGenerateQrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.staff_fragment_attendance_generate_qr, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout at the end, so a root of another type throws
   * ClassCastException after the lookups.
   */
  @NonNull
  public static StaffFragmentAttendanceGenerateQrBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The included view is checked first, so a root lacking both it and empty_message reports
      // current_session_layout.
      id = R.id.current_session_layout;
      View currentSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionLayout == null) {
        break missingId;
      }
      // Bound at once, so a failure inside the nested binding happens before any of the remaining
      // nine ids is looked up.
      StaffAttendanceCurrentSessionLayoutBinding binding_currentSessionLayout = StaffAttendanceCurrentSessionLayoutBinding.bind(currentSessionLayout);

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
      // findChildViewById casts its result to LinearLayout without a check, so a view of a
      // different class under share_qr_layout fails here with ClassCastException.
      LinearLayout shareQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareQrLayout == null) {
        break missingId;
      }

      id = R.id.share_url_button;
      MooText shareUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (shareUrlButton == null) {
        break missingId;
      }

      return new StaffFragmentAttendanceGenerateQrBinding((ConstraintLayout) rootView,
          binding_currentSessionLayout, emptyMessage, guidelineEnd, guidelineStart, more, qrImage,
          separator, shareQrButton, shareQrLayout, shareUrlButton);
    }
    // Converts the failing id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
