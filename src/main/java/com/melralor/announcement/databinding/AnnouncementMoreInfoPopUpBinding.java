/*
 * Gives typed access to the views of the announcement_more_info_pop_up layout, which are one
 * MooShape and two MooText views. The inflate overloads build a new view tree from that layout,
 * and the bind overloads wrap a tree already inflated from it. The forms without a component pass
 * DataBindingUtil.getDefaultComponent() on to the forms that take one. A concrete subclass finds
 * the views and hands them to the protected constructor, so each field is set once.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnouncementMoreInfoPopUpBinding extends ViewDataBinding {
  @NonNull
  public final MooShape line1;

  @NonNull
  public final MooText moreInfo;

  @NonNull
  public final MooText share;

  /**
   * Takes views already found in the tree, in field declaration order, which is alphabetical by
   * name. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected AnnouncementMoreInfoPopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooShape line1, MooText moreInfo, MooText share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.moreInfo = moreInfo;
    this.share = share;
  }

  @NonNull
  public static AnnouncementMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementMoreInfoPopUpBinding>inflateInternal(inflater, R.layout.announcement_more_info_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementMoreInfoPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree that has no layout parameters from a parent.
    return ViewDataBinding.<AnnouncementMoreInfoPopUpBinding>inflateInternal(inflater, R.layout.announcement_more_info_pop_up, null, false, component);
  }

  public static AnnouncementMoreInfoPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementMoreInfoPopUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is by this layout id, so view should be the root of a tree inflated from
    // announcement_more_info_pop_up.
    return (AnnouncementMoreInfoPopUpBinding)bind(component, view, R.layout.announcement_more_info_pop_up);
  }
}
