/*
 * Gives typed, final references to seven views of the email_go_to_list layout, plus static ways to
 * get them through the data-binding framework. Each short inflate or bind overload supplies
 * DataBindingUtil's default component and forwards to its component-taking twin. That twin names
 * the layout resource, so the framework can build the concrete subclass. The subclass passes the
 * looked-up views to the protected constructor, and the fields are set once there and never
 * change.
 */
package com.melralor.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.email.R;

public abstract class EmailGoToListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooImage goToListImage;

  @NonNull
  public final CardView goToMessagesCanvasList;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final MooText lastPageSubtitle;

  @NonNull
  public final MooText lastPageTitle;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Parameter order must match the positional arguments the subclass passes. _localFieldCount goes
   * to ViewDataBinding as the number of observable fields to track, which is zero for the subclass
   * shown.
   */
  protected EmailGoToListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, MooImage goToListImage, CardView goToMessagesCanvasList,
      Guideline guideStart, MooText lastPageSubtitle, MooText lastPageTitle,
      LinearLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.goToListImage = goToListImage;
    this.goToMessagesCanvasList = goToMessagesCanvasList;
    this.guideStart = guideStart;
    this.lastPageSubtitle = lastPageSubtitle;
    this.lastPageTitle = lastPageTitle;
    this.linearLayout2 = linearLayout2;
  }

  @NonNull
  public static EmailGoToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root (if given) only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailGoToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailGoToListBinding>inflateInternal(inflater, R.layout.email_go_to_list, root, attachToRoot, component);
  }

  @NonNull
  public static EmailGoToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailGoToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view stays detached and gets no layout parameters derived from a
    // parent.
    return ViewDataBinding.<EmailGoToListBinding>inflateInternal(inflater, R.layout.email_go_to_list, null, false, component);
  }

  public static EmailGoToListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailGoToListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the framework's generic result. The layout id is what tells the framework which
    // binding class to create for an already inflated view.
    return (EmailGoToListBinding)bind(component, view, R.layout.email_go_to_list);
  }
}
