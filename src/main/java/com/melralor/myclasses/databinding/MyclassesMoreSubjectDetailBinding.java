package com.melralor.myclasses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melralor.core.implementations.theme.MooText;
import com.melralor.myclasses.R;

/**
 * A view binding class for {@link R.layout#myclasses_more_subject_detail}.
 */
@SuppressWarnings("PMD")
public final class MyclassesMoreSubjectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MooText moreDetailKey;

  @NonNull
  public final MooText moreDetailValue;

  private MyclassesMoreSubjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MooText moreDetailKey, @NonNull MooText moreDetailValue) {
    this.rootView = rootView;
    this.moreDetailKey = moreDetailKey;
    this.moreDetailValue = moreDetailValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#myclasses_more_subject_detail}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static MyclassesMoreSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate and bind views to the layout {@link R.layout#myclasses_more_subject_detail}
   *
   * @param inflater {@link LayoutInflater} used to inflate
   * @param parent parent {@link ViewGroup}
   * @param attachToParent true will add the new view to parent
   * @return A binding interface to read views from the inflated layout.
   */
  @NonNull
  public static MyclassesMoreSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below, so the
    // result is never the parent.
    View root = inflater.inflate(R.layout.myclasses_more_subject_detail, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static MyclassesMoreSubjectDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and the reported id is that view's, even when the later one
    // is missing too.
    missingId: {
      id = R.id.more_detail_key;
      MooText moreDetailKey = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailKey == null) {
        break missingId;
      }

      id = R.id.more_detail_value;
      MooText moreDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailValue == null) {
        break missingId;
      }

      // Both children were found; a root of another type than ConstraintLayout still fails on this
      // cast.
      return new MyclassesMoreSubjectDetailBinding((ConstraintLayout) rootView, moreDetailKey,
          moreDetailValue);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
