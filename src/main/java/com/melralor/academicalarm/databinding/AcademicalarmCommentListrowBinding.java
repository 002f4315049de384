/*
 * View binding for the academicalarm_comment_listrow layout. inflate builds the view tree, and
 * bind looks up the four required children by id, throwing if any is absent. bind then wraps those
 * children with the root ConstraintLayout in an immutable holder.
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

@SuppressWarnings("unchecked")
public final class AcademicalarmCommentListrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText date;

  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final MooShape seperator;

  @NonNull
  public final MooText time;

  /**
   * The constructor is private and instances come only from bind, so every field is non-null once
   * built.
   */
  private AcademicalarmCommentListrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText date, @NonNull MooText descriptionText, @NonNull MooShape seperator,
      @NonNull MooText time) {
    this.rootView = rootView;
    this.date = date;
    this.descriptionText = descriptionText;
    this.seperator = seperator;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicalarmCommentListrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicalarmCommentListrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root rather than the parent, which
    // bind needs, so attaching is done by hand. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.academicalarm_comment_listrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicalarmCommentListrowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Lookups run in the order date, description_text, seperator, time, so if both date and time
    // are absent the error names date.
    missingId: {
      id = R.id.date;
      MooText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description_text;
      MooText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.seperator;
      MooShape seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.time;
      MooText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Casts the root; a layout whose root isn't a ConstraintLayout fails here with
      // ClassCastException.
      return new AcademicalarmCommentListrowBinding((ConstraintLayout) rootView, date,
          descriptionText, seperator, time);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
