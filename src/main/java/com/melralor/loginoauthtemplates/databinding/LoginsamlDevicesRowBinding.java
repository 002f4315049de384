/*
 * Binds one loginsaml_devices_row layout, a CardView root holding ten views found by id, into
 * final fields. Either inflate overload creates the tree and passes its root to bind. bind casts
 * the root first and then looks up each child in field order. The object is built only when every
 * lookup succeeds; the first absent view ends the search and is named in a NullPointerException.
 */
package com.melralor.loginoauthtemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.loginoauthtemplates.R;

public final class LoginsamlDevicesRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, since bind assigns both from the root itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText deviceModel;

  @NonNull
  public final MooText deviceName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MooText lastLogin;

  @NonNull
  public final MooText location;

  @NonNull
  public final LinearLayout logoutClick;

  @NonNull
  public final MooImage logoutIcon;

  @NonNull
  public final MooImage mainImage;

  private LoginsamlDevicesRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraint, @NonNull MooText deviceModel,
      @NonNull MooText deviceName, @NonNull Guideline guideline, @NonNull Guideline guideline3,
      @NonNull MooText lastLogin, @NonNull MooText location, @NonNull LinearLayout logoutClick,
      @NonNull MooImage logoutIcon, @NonNull MooImage mainImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraint = constraint;
    this.deviceModel = deviceModel;
    this.deviceName = deviceName;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.lastLogin = lastLogin;
    this.location = location;
    this.logoutClick = logoutClick;
    this.logoutIcon = logoutIcon;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginsamlDevicesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginsamlDevicesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Attaching happens below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loginsaml_devices_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginsamlDevicesRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException before the id checks. A null root passes the cast and fails at the
      // first findViewById call.
      CardView cardView = (CardView) rootView;

      id = R.id.constraint;
      ConstraintLayout constraint = rootView.findViewById(id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.device_model;
      MooText deviceModel = rootView.findViewById(id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.device_name;
      MooText deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      // guideline and guideline3 are looked up like any other id; if both are absent, only
      // guideline is reported because it is checked first.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.last_login;
      MooText lastLogin = rootView.findViewById(id);
      if (lastLogin == null) {
        break missingId;
      }

      id = R.id.location;
      MooText location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.logout_click;
      LinearLayout logoutClick = rootView.findViewById(id);
      if (logoutClick == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      MooImage logoutIcon = rootView.findViewById(id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.main_image;
      MooImage mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      // The root cast is repeated for the constructor's first parameter, so rootView and cardView
      // end up as the same CardView.
      return new LoginsamlDevicesRowBinding((CardView) rootView, cardView, constraint, deviceModel,
          deviceName, guideline, guideline3, lastLogin, location, logoutClick, logoutIcon,
          mainImage);
    }
    // getResourceName turns the int held in id into a resource name; the local missingId does not
    // clash with the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
