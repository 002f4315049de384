/*
 * Binds a layout whose root is a NestedScrollView and exposes that root twice, as getRoot and as
 * the scrollview field, both referring to the same object; the inflate overloads inflate the
 * layout and pass its root to bind.
 */
package com.melralor.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.melralor.event.R;

public final class FragmentEventSubjectDetail1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollview;

  private FragmentEventSubjectDetail1Binding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventSubjectDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventSubjectDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_subject_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventSubjectDetail1Binding bind(@NonNull View rootView) {
    // Rejects a null root up front. No child lookups follow, so a root of the wrong type surfaces
    // instead as a ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NestedScrollView scrollview = (NestedScrollView) rootView;

    return new FragmentEventSubjectDetail1Binding((NestedScrollView) rootView, scrollview);
  }
}
