/*
 * Binds the list-row item layout, a ConstraintLayout root with a title, a percentage text and a
 * shape, to typed fields. inflate hands the new view to bind, which resolves the three children by
 * id and throws if any is absent.
 */
package com.melralor.academicalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.academicalarm.R;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public final class AcademicalarmItemListrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText percentage;

  @NonNull
  public final MooShape shape;

  @NonNull
  public final MooText title;

  private AcademicalarmItemListrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText percentage, @NonNull MooShape shape, @NonNull MooText title) {
    this.rootView = rootView;
    this.percentage = percentage;
    this.shape = shape;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicalarmItemListrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicalarmItemListrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.academicalarm_item_listrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicalarmItemListrowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the first missing child in the order
    // percentage, shape, title.
    missingId: {
      id = R.id.percentage;
      MooText percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.shape;
      MooShape shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.title;
      MooText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; it is not looked up by id, only cast.
      return new AcademicalarmItemListrowBinding((ConstraintLayout) rootView, percentage, shape,
          title);
    }
    // Resolves the numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
