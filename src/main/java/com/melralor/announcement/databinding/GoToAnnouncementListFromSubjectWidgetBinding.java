/*
 * Holds the six views of the go_to_announcement_list_from_subject_widget layout as public final
 * fields, each set once by the constructor. The inflate overloads that take no component fill in
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding.inflateInternal, which inflates the layout and builds the
 * binding. bind does the same for a view that is already inflated, through ViewDataBinding's own
 * bind.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

/**
 * Holder for the views of go_to_announcement_list_from_subject_widget. goToAnnouncementList is the root CardView,
 * taken from slot 0 of the bindings array.
 */
public abstract class GoToAnnouncementListFromSubjectWidgetBinding extends ViewDataBinding {
  @NonNull
  public final MooImage announcementsLastgradesGotomodule;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MooText dashAnnouncementsLastPageSubtitle;

  @NonNull
  public final MooText dashAnnouncementsLastpageTitle;

  @NonNull
  public final CardView goToAnnouncementList;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Called by GoToAnnouncementListFromSubjectWidgetBindingImpl, which passes 0 for
   * _localFieldCount and casts each view from its slot in the mapped bindings array.
   */
  protected GoToAnnouncementListFromSubjectWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage announcementsLastgradesGotomodule, ConstraintLayout constraint,
      MooText dashAnnouncementsLastPageSubtitle, MooText dashAnnouncementsLastpageTitle,
      CardView goToAnnouncementList, LinearLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementsLastgradesGotomodule = announcementsLastgradesGotomodule;
    this.constraint = constraint;
    this.dashAnnouncementsLastPageSubtitle = dashAnnouncementsLastPageSubtitle;
    this.dashAnnouncementsLastpageTitle = dashAnnouncementsLastpageTitle;
    this.goToAnnouncementList = goToAnnouncementList;
    this.linearLayout2 = linearLayout2;
  }

  @NonNull
  public static GoToAnnouncementListFromSubjectWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoToAnnouncementListFromSubjectWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<GoToAnnouncementListFromSubjectWidgetBinding>inflateInternal(inflater, R.layout.go_to_announcement_list_from_subject_widget, root, attachToRoot, component);
  }

  @NonNull
  public static GoToAnnouncementListFromSubjectWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoToAnnouncementListFromSubjectWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, LayoutInflater ignores the layout parameters of the root
    // CardView.
    return ViewDataBinding.<GoToAnnouncementListFromSubjectWidgetBinding>inflateInternal(inflater, R.layout.go_to_announcement_list_from_subject_widget, null, false, component);
  }

  public static GoToAnnouncementListFromSubjectWidgetBinding bind(@NonNull View view) {
    // Expects the root view of this layout, not one of its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoToAnnouncementListFromSubjectWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from go_to_announcement_list_from_subject_widget.
    return (GoToAnnouncementListFromSubjectWidgetBinding)bind(component, view, R.layout.go_to_announcement_list_from_subject_widget);
  }
}
