/*
 * Holds direct references to the views of the directory_popup layout so callers read fields
 * instead of searching the view tree. Either inflate overload loads the layout and passes its root
 * to bind. bind looks up each required child by ID in a fixed order and builds the object only if
 * every one is found; otherwise it throws, naming the first ID that was absent. The layout root
 * must be a ConstraintLayout. All references are final and set once in the private constructor, so
 * an instance holds no other state.
 */
package com.melralor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.directory.R;

public final class DirectoryPopupBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it, and the public root field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final MooText directoryEmail;

  @NonNull
  public final CardView directoryEmailContainer;

  @NonNull
  public final MooImage directoryEmailIcon;

  @NonNull
  public final MooImage directoryImage;

  @NonNull
  public final MooText directoryMobile;

  @NonNull
  public final CardView directoryMobileContainer;

  @NonNull
  public final MooImage directoryMobileIcon;

  @NonNull
  public final MooText directoryName;

  @NonNull
  public final MooText directoryRole;

  @NonNull
  public final MooImage directoryTag;

  @NonNull
  public final ConstraintLayout emailParent;

  @NonNull
  public final ConstraintLayout mobileParent;

  @NonNull
  public final MooImage popupClose;

  @NonNull
  public final ConstraintLayout popupParent;

  /**
   * Same instance as rootView, filled by casting the bound view rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling here.
   */
  private DirectoryPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottom, @NonNull MooText directoryEmail,
      @NonNull CardView directoryEmailContainer, @NonNull MooImage directoryEmailIcon,
      @NonNull MooImage directoryImage, @NonNull MooText directoryMobile,
      @NonNull CardView directoryMobileContainer, @NonNull MooImage directoryMobileIcon,
      @NonNull MooText directoryName, @NonNull MooText directoryRole, @NonNull MooImage directoryTag,
      @NonNull ConstraintLayout emailParent, @NonNull ConstraintLayout mobileParent,
      @NonNull MooImage popupClose, @NonNull ConstraintLayout popupParent,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.directoryEmail = directoryEmail;
    this.directoryEmailContainer = directoryEmailContainer;
    this.directoryEmailIcon = directoryEmailIcon;
    this.directoryImage = directoryImage;
    this.directoryMobile = directoryMobile;
    this.directoryMobileContainer = directoryMobileContainer;
    this.directoryMobileIcon = directoryMobileIcon;
    this.directoryName = directoryName;
    this.directoryRole = directoryRole;
    this.directoryTag = directoryTag;
    this.emailParent = emailParent;
    this.mobileParent = mobileParent;
    this.popupClose = popupClose;
    this.popupParent = popupParent;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent; the caller supplies
   * them when adding the view.
   */
  @NonNull
  public static DirectoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself. A given parent still supplies
    // layout params, and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.directory_popup, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectoryPopupBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labelled block it still holds
    // the ID that failed. A complete pass returns from inside the block and never reaches the
    // throw.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      // Lookups stop at the first null. For example, if directory_email is absent,
      // constraint_bottom is found, id becomes R.id.directory_email, the break fires, and the
      // later IDs are never searched.
      id = R.id.constraint_bottom;
      ConstraintLayout constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.directory_email;
      MooText directoryEmail = ViewBindings.findChildViewById(rootView, id);
      if (directoryEmail == null) {
        break missingId;
      }

      id = R.id.directory_email_container;
      CardView directoryEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (directoryEmailContainer == null) {
        break missingId;
      }

      id = R.id.directory_email_icon;
      MooImage directoryEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (directoryEmailIcon == null) {
        break missingId;
      }

      id = R.id.directory_image;
      MooImage directoryImage = ViewBindings.findChildViewById(rootView, id);
      if (directoryImage == null) {
        break missingId;
      }

      id = R.id.directory_mobile;
      MooText directoryMobile = ViewBindings.findChildViewById(rootView, id);
      if (directoryMobile == null) {
        break missingId;
      }

      id = R.id.directory_mobile_container;
      CardView directoryMobileContainer = ViewBindings.findChildViewById(rootView, id);
      if (directoryMobileContainer == null) {
        break missingId;
      }

      id = R.id.directory_mobile_icon;
      MooImage directoryMobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (directoryMobileIcon == null) {
        break missingId;
      }

      id = R.id.directory_name;
      MooText directoryName = ViewBindings.findChildViewById(rootView, id);
      if (directoryName == null) {
        break missingId;
      }

      id = R.id.directory_role;
      MooText directoryRole = ViewBindings.findChildViewById(rootView, id);
      if (directoryRole == null) {
        break missingId;
      }

      id = R.id.directory_tag;
      MooImage directoryTag = ViewBindings.findChildViewById(rootView, id);
      if (directoryTag == null) {
        break missingId;
      }

      id = R.id.email_parent;
      ConstraintLayout emailParent = ViewBindings.findChildViewById(rootView, id);
      if (emailParent == null) {
        break missingId;
      }

      id = R.id.mobile_parent;
      ConstraintLayout mobileParent = ViewBindings.findChildViewById(rootView, id);
      if (mobileParent == null) {
        break missingId;
      }

      id = R.id.popup_close;
      MooImage popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popup_parent;
      ConstraintLayout popupParent = ViewBindings.findChildViewById(rootView, id);
      if (popupParent == null) {
        break missingId;
      }

      // Runs only after all fourteen children were found, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DirectoryPopupBinding((ConstraintLayout) rootView, constraintBottom,
          directoryEmail, directoryEmailContainer, directoryEmailIcon, directoryImage,
          directoryMobile, directoryMobileContainer, directoryMobileIcon, directoryName,
          directoryRole, directoryTag, emailParent, mobileParent, popupClose, popupParent, root);
    }
    // getResourceName returns the package-qualified name, so the message reads as package:id/entry
    // for the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
