/*
 * View-binding holder for directory_campus_list_item that holds its image, its name text and the
 * root ConstraintLayout. inflate always inflates the layout detached and adds the root to the
 * parent only when asked, then calls bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.melralor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.directory.R;

@SuppressWarnings("unused")
public final class DirectoryCampusListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage campusBg;

  @NonNull
  public final MooText campusName;

  /**
   * Same object as rootView: bind casts the root itself for this field rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout constraint;

  private DirectoryCampusListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage campusBg, @NonNull MooText campusName,
      @NonNull ConstraintLayout constraint) {
    this.rootView = rootView;
    this.campusBg = campusBg;
    this.campusName = campusName;
    this.constraint = constraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectoryCampusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectoryCampusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets bind run the same way in
    // both cases; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.directory_campus_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectoryCampusListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // break missingId jumps to the error path below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.campusBg;
      MooImage campusBg = ViewBindings.findChildViewById(rootView, id);
      if (campusBg == null) {
        break missingId;
      }

      id = R.id.campusName;
      MooText campusName = ViewBindings.findChildViewById(rootView, id);
      if (campusName == null) {
        break missingId;
      }

      // The root doubles as the constraint view, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      return new DirectoryCampusListItemBinding((ConstraintLayout) rootView, campusBg, campusName,
          constraint);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
