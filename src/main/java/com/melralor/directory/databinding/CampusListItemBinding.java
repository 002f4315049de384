/*
 * Binds the campus_list_item layout to typed references: the ConstraintLayout root, a MooImage and
 * a MooText. Both inflate overloads inflate the layout without attaching it, add it to the parent
 * only when asked, and pass the view to bind. bind can also be called directly on an already
 * inflated view. It resolves campusBg and campusName by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.melralor.directory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.directory.R;

@SuppressWarnings("all")
public final class CampusListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage campusBg;

  @NonNull
  public final MooText campusName;

  /**
   * Same object as rootView: bind assigns the cast root to both fields instead of looking this one
   * up by id.
   */
  @NonNull
  public final ConstraintLayout constraint;

  private CampusListItemBinding(@NonNull ConstraintLayout rootView, @NonNull MooImage campusBg,
      @NonNull MooText campusName, @NonNull ConstraintLayout constraint) {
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
  public static CampusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching. The
    // manual addView below means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.campus_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campusBg;
      MooImage campusBg = rootView.findViewById(id);
      if (campusBg == null) {
        break missingId;
      }

      id = R.id.campusName;
      MooText campusName = rootView.findViewById(id);
      if (campusName == null) {
        break missingId;
      }

      ConstraintLayout constraint = (ConstraintLayout) rootView;

      return new CampusListItemBinding((ConstraintLayout) rootView, campusBg, campusName,
          constraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
