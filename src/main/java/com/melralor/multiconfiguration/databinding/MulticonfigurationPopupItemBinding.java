/*
 * Holds the views of one multiconfiguration popup item: the ConstraintLayout root, three
 * guidelines, a role icon and a role name. inflate builds the item layout and passes its root to
 * bind. bind looks up each child id in a fixed order and stops at the first one missing, throwing
 * NullPointerException with that resource name. The container field is the root itself, so
 * container and getRoot return the same view.
 */
package com.melralor.multiconfiguration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.multiconfiguration.R;

public final class MulticonfigurationPopupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final Guideline nameGuidelineEnd;

  @NonNull
  public final Guideline nameGuidelineStart;

  @NonNull
  public final MooImage roleIcon;

  @NonNull
  public final MooText roleName;

  /**
   * The constructor is private, so every instance comes through bind after all five lookups have
   * succeeded.
   */
  private MulticonfigurationPopupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline iconGuideline,
      @NonNull Guideline nameGuidelineEnd, @NonNull Guideline nameGuidelineStart,
      @NonNull MooImage roleIcon, @NonNull MooText roleName) {
    this.rootView = rootView;
    this.container = container;
    this.iconGuideline = iconGuideline;
    this.nameGuidelineEnd = nameGuidelineEnd;
    this.nameGuidelineStart = nameGuidelineStart;
    this.roleIcon = roleIcon;
    this.roleName = roleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MulticonfigurationPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MulticonfigurationPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is not attached yet.
    View root = inflater.inflate(R.layout.multiconfiguration_popup_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MulticonfigurationPopupItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The container cast above runs before any lookup, so a root that is not a ConstraintLayout
    // fails with ClassCastException rather than the missing-id error.
    int id;
    missingId: {
      // Order matters for errors: if both icon_guideline and role_name are missing, only
      // icon_guideline is reported, because it is checked first.
      id = R.id.icon_guideline;
      Guideline iconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.name_guideline_end;
      Guideline nameGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (nameGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.name_guideline_start;
      Guideline nameGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (nameGuidelineStart == null) {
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

      // rootView is passed twice, once as the root and once as container.
      return new MulticonfigurationPopupItemBinding((ConstraintLayout) rootView, container,
          iconGuideline, nameGuidelineEnd, nameGuidelineStart, roleIcon, roleName);
    }
    // The resource name is looked up only on failure, from the id left by the last lookup tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
