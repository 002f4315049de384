/*
 * Binds the profile_myprofile_fragment layout with plain view binding: no variables and no dirty
 * tracking, just references resolved once. inflate builds the view tree and passes it to bind,
 * which looks up each required view by id under the root and builds the immutable binding through
 * the private constructor. A missing view ends bind with a NullPointerException naming its
 * resource, so the layout must keep every id looked up here. The root is a LinearLayout that
 * doubles as the container field.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public final class ProfileMyprofileFragmentBinding implements ViewBinding {
  /**
   * Same object as container; bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a looked-up child, so it can never be missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MooImage editProfileImage;

  @NonNull
  public final LinearLayout editProfileLayout;

  @NonNull
  public final MooShape lineSeparator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final ListStateLayout profileListState;

  @NonNull
  public final SwipeRefreshLayout profileSwipeRefreshLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MooImage userImage;

  @NonNull
  public final MooText userName;

  /**
   * Called only from bind once every lookup has succeeded, so every field is non-null.
   */
  private ProfileMyprofileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MooImage editProfileImage,
      @NonNull LinearLayout editProfileLayout, @NonNull MooShape lineSeparator,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView profileList,
      @NonNull ListStateLayout profileListState,
      @NonNull SwipeRefreshLayout profileSwipeRefreshLayout, @NonNull ScrollView scroll,
      @NonNull MooImage userImage, @NonNull MooText userName) {
    this.rootView = rootView;
    this.container = container;
    this.editProfileImage = editProfileImage;
    this.editProfileLayout = editProfileLayout;
    this.lineSeparator = lineSeparator;
    this.nestedScrollView = nestedScrollView;
    this.profileList = profileList;
    this.profileListState = profileListState;
    this.profileSwipeRefreshLayout = profileSwipeRefreshLayout;
    this.scroll = scroll;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMyprofileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMyprofileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.profile_myprofile_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMyprofileFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // A labeled block: any break skips the return and falls through to the error path below.
    missingId: {
      // Casting the root throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.edit_profile_image;
      // Searches the root's descendants for the id and returns null when it is absent, which
      // triggers the break.
      MooImage editProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImage == null) {
        break missingId;
      }

      id = R.id.edit_profile_layout;
      LinearLayout editProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLayout == null) {
        break missingId;
      }

      id = R.id.line_separator;
      MooShape lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.profile_list;
      RecyclerView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.profile_list_state;
      ListStateLayout profileListState = ViewBindings.findChildViewById(rootView, id);
      if (profileListState == null) {
        break missingId;
      }

      id = R.id.profile_swipe_refresh_layout;
      SwipeRefreshLayout profileSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.user_image;
      MooImage userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      MooText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views.
      return new ProfileMyprofileFragmentBinding((LinearLayout) rootView, container,
          editProfileImage, editProfileLayout, lineSeparator, nestedScrollView, profileList,
          profileListState, profileSwipeRefreshLayout, scroll, userImage, userName);
    }
    // getResourceName turns the int id into package:type/entry form; for example, if user_name is
    // absent the message ends with the package followed by :id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
