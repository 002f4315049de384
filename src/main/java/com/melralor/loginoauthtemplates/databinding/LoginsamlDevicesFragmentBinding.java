/*
 * Binds the loginsaml_devices_fragment layout, whose root is a SwipeRefreshLayout, into an object
 * of final view fields. The inflate overloads create the tree and pass its root to bind. bind
 * looks up eight child views by id, in field order, and stops at the first absent one by throwing
 * a NullPointerException named after that id. The root is exposed twice, through getRoot and
 * through the field myDevicesSwipeRefreshLayout, and both refer to the same object.
 */
package com.melralor.loginoauthtemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.loginoauthtemplates.R;

public final class LoginsamlDevicesFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MooText headerTitle;

  @NonNull
  public final MooImage mainImage;

  /**
   * This is the same object as rootView; bind assigns it from the root itself rather than from an
   * id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout myDevicesSwipeRefreshLayout;

  @NonNull
  public final RecyclerView mydevicesListRecyclerview;

  @NonNull
  public final MooText separator;

  @NonNull
  public final ListStateLayout settingsListState;

  @NonNull
  public final MooText yourDevices;

  /**
   * Private; only bind calls it, after each looked-up view has been found.
   */
  private LoginsamlDevicesFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull MooText headerTitle,
      @NonNull MooImage mainImage, @NonNull SwipeRefreshLayout myDevicesSwipeRefreshLayout,
      @NonNull RecyclerView mydevicesListRecyclerview, @NonNull MooText separator,
      @NonNull ListStateLayout settingsListState, @NonNull MooText yourDevices) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.headerTitle = headerTitle;
    this.mainImage = mainImage;
    this.myDevicesSwipeRefreshLayout = myDevicesSwipeRefreshLayout;
    this.mydevicesListRecyclerview = mydevicesListRecyclerview;
    this.separator = separator;
    this.settingsListState = settingsListState;
    this.yourDevices = yourDevices;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginsamlDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginsamlDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only takes layout params from a non-null parent. Attaching
    // is done below, and with attachToParent true a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.loginsaml_devices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginsamlDevicesFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Example: if main_image is absent, the guideline, guideline2 and header_title lookups
    // succeed, id is set to R.id.main_image, the break skips the rest, and the message names
    // main_image.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.header_title;
      MooText headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.main_image;
      MooImage mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      // No id check is needed here because the root itself is this view. The cast throws
      // ClassCastException if the layout's root is some other type, before any later lookup runs.
      SwipeRefreshLayout myDevicesSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.mydevices_list_recyclerview;
      RecyclerView mydevicesListRecyclerview = rootView.findViewById(id);
      if (mydevicesListRecyclerview == null) {
        break missingId;
      }

      id = R.id.separator;
      MooText separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.settings_list_state;
      ListStateLayout settingsListState = rootView.findViewById(id);
      if (settingsListState == null) {
        break missingId;
      }

      id = R.id.your_devices;
      MooText yourDevices = rootView.findViewById(id);
      if (yourDevices == null) {
        break missingId;
      }

      return new LoginsamlDevicesFragmentBinding((SwipeRefreshLayout) rootView, guideline,
          guideline2, headerTitle, mainImage, myDevicesSwipeRefreshLayout, mydevicesListRecyclerview,
          separator, settingsListState, yourDevices);
    }
    // The local missingId and the block label share a name but not a namespace; getResourceName
    // turns the int id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
