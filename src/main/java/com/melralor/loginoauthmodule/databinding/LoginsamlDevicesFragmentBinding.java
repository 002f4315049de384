/*
 * Binds loginsaml_devices_fragment, whose root is a SwipeRefreshLayout, to typed fields for two
 * guidelines, three MooText views, a MooImage, a RecyclerView and a ListStateLayout. inflate
 * creates the view unattached, optionally adds it to the parent, and passes it to bind. bind looks
 * the eight children up one by one, exits through the labeled block at the first one missing, and
 * reports it by resource name in a NullPointerException. The root is exposed twice, as getRoot()
 * and as myDevicesSwipeRefreshLayout.
 */
package com.melralor.loginoauthmodule.databinding;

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
import com.melralor.loginoauthmodule.R;

@SuppressWarnings("all")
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
   * Not looked up by id: bind fills it with the cast root, so it is the same object as rootView.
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
    // The parent is passed only for layout params. Attaching is left to the check below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loginsaml_devices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginsamlDevicesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if header_title is missing, guideline and guideline2 are found first. id is then
    // set to R.id.header_title, the lookup returns null, and the break leaves id at that value for
    // the error message.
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

      // The cast sits between the main_image and recycler view lookups, so a root that is not a
      // SwipeRefreshLayout gives ClassCastException only after the first four children were found.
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

      // Casts the root a second time; both this argument and myDevicesSwipeRefreshLayout refer to
      // the same view.
      return new LoginsamlDevicesFragmentBinding((SwipeRefreshLayout) rootView, guideline,
          guideline2, headerTitle, mainImage, myDevicesSwipeRefreshLayout,
          mydevicesListRecyclerview, separator, settingsListState, yourDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
