package com.melralor.myclasses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.myclasses.R;

/**
 * A view binding class for {@link R.layout#myclasses_subject_event_row}.
 */
@SuppressWarnings("PMD")
public final class MyclassesSubjectEventRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooImage calendarIcon;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText moreDetail;

  private MyclassesSubjectEventRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooImage calendarIcon, @NonNull ConstraintLayout constraint,
      @NonNull MooText moreDetail) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.constraint = constraint;
    this.moreDetail = moreDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#myclasses_subject_event_row}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static MyclassesSubjectEventRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#myclasses_subject_event_row}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @param parent parent {@link ViewGroup}
   * @param attachToParent true will add the new view to parent
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static MyclassesSubjectEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.myclasses_subject_event_row, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The constraint field is the root itself and needs no lookup; only calendar_icon and
   * more_detail must exist among the descendants.
   */
  @SuppressWarnings("ResourceType")
  @NonNull
  public static MyclassesSubjectEventRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_icon;
      MooImage calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      // A missing calendar icon breaks out before this cast, so a root that is not a
      // ConstraintLayout is reported only when the icon exists.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.more_detail;
      MooText moreDetail = ViewBindings.findChildViewById(rootView, id);
      if (moreDetail == null) {
        break missingId;
      }

      // constraint and rootView are the same instance.
      return new MyclassesSubjectEventRowBinding((ConstraintLayout) rootView, calendarIcon,
          constraint, moreDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
