/*
 * Wraps the example_widget_view layout, whose root LinearLayout is also the only exposed view,
 * content. bind performs no id lookups, so its only checks are the explicit null test and the
 * cast.
 */
package com.melralor.grades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melralor.grades.R;

@SuppressWarnings("unchecked")
public final class ExampleWidgetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout content;

  private ExampleWidgetViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.example_widget_view, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleWidgetViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout content = (LinearLayout) rootView;

    return new ExampleWidgetViewBinding((LinearLayout) rootView, content);
  }
}
