/*
 * Holds the views of one profile list item: a MaterialCardView container inside a ConstraintLayout
 * root, two guidelines, a role icon and a role name. inflate builds the item layout and passes the
 * root to bind. bind finds each child by id in a fixed order and throws NullPointerException
 * naming the first one missing, so a holder exists only when all five views are found.
 */
package com.melralor.multiprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.multiprofile.R;

public final class MultiprofileListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child card found by id, unlike the popup item bindings, where the container is the
   * root view itself.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final MooImage roleIcon;

  @NonNull
  public final MooText roleName;

  /**
   * The constructor is private; bind is the only path in, and only after every lookup succeeds.
   */
  private MultiprofileListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull Guideline guideline,
      @NonNull Guideline iconGuideline, @NonNull MooImage roleIcon, @NonNull MooText roleName) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.iconGuideline = iconGuideline;
    this.roleIcon = roleIcon;
    this.roleName = roleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiprofileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiprofileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params; attaching waits for addView below.
    View root = inflater.inflate(R.layout.multiprofile_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiprofileListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // With both container and role_name missing, the error names container, because it is
      // checked first.
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_guideline;
      Guideline iconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.role_icon;
      MooImage roleIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleIcon == null) {
        break missingId;
      }

      id = R.id.role_name;
      MooText roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another type throws ClassCastException after
      // all lookups have passed.
      return new MultiprofileListItemBinding((ConstraintLayout) rootView, container, guideline,
          iconGuideline, roleIcon, roleName);
    }
    // The resource name comes from id, which still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
