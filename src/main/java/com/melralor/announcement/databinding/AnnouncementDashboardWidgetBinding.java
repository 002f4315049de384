/*
 * Gives typed access to the eight named views of the announcement_dashboard_widget layout: four
 * MooText views, a MooShape, a MooImage, a LinearLayout and a ConstraintLayout. Instances come
 * from inflating R.layout.announcement_dashboard_widget or from binding an existing root.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * AnnouncementDashboardWidgetBindingImpl resolves the views and passes them to the protected
 * constructor.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnouncementDashboardWidgetBinding extends ViewDataBinding {
  @NonNull
  public final MooText category;

  @NonNull
  public final MooShape categoryColor;

  @NonNull
  public final LinearLayout categoryGroup;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText description;

  @NonNull
  public final MooImage mainImage;

  @NonNull
  public final MooText publishedDateTime;

  @NonNull
  public final MooText title;

  /**
   * The fields are final, so they keep pointing at the tree this binding was built from.
   * _localFieldCount sizes ViewDataBinding's observed-field tracking.
   */
  protected AnnouncementDashboardWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooText category, MooShape categoryColor, LinearLayout categoryGroup,
      ConstraintLayout constraint, MooText description, MooImage mainImage,
      MooText publishedDateTime, MooText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.categoryColor = categoryColor;
    this.categoryGroup = categoryGroup;
    this.constraint = constraint;
    this.description = description;
    this.mainImage = mainImage;
    this.publishedDateTime = publishedDateTime;
    this.title = title;
  }

  /**
   * Uses the default component. Root only supplies layout parameters unless attachToRoot is true,
   * in which case the new tree is also added to root.
   */
  @NonNull
  public static AnnouncementDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementDashboardWidgetBinding>inflateInternal(inflater, R.layout.announcement_dashboard_widget, root, attachToRoot, component);
  }

  /**
   * Gives a detached tree with no parent and no layout parameters from a container.
   */
  @NonNull
  public static AnnouncementDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementDashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementDashboardWidgetBinding>inflateInternal(inflater, R.layout.announcement_dashboard_widget, null, false, component);
  }

  public static AnnouncementDashboardWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for R.layout.announcement_dashboard_widget, so view must be the root
   * of that layout.
   */
  @Deprecated
  public static AnnouncementDashboardWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AnnouncementDashboardWidgetBinding)bind(component, view, R.layout.announcement_dashboard_widget);
  }
}
