/*
 * Exposes the three named views of the announcements_more_info_popup layout as final fields, along
 * with static ways to get them, either by inflating that layout or by binding a view already
 * inflated from it. The non-deprecated overloads add DataBindingUtil's default component and
 * forward to the deprecated ones. Those call the library's inflateInternal or bind with this
 * layout id. A subclass hands the located views to the protected constructor.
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

public abstract class AnnouncementsMoreInfoPopupBinding extends ViewDataBinding {
  @NonNull
  public final MooText changeSubject;

  @NonNull
  public final MooText goToSubject;

  @NonNull
  public final MooShape line1;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * AnnouncementsMoreInfoPopupBindingImpl passes 0, and the three views arrive already located in
   * the inflated tree.
   */
  protected AnnouncementsMoreInfoPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooText changeSubject, MooText goToSubject, MooShape line1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSubject = changeSubject;
    this.goToSubject = goToSubject;
    this.line1 = line1;
  }

  /**
   * When attachToParent is false, the parent only supplies layout parameters for the root, and the
   * caller must add the returned root view to it.
   */
  @NonNull
  public static AnnouncementsMoreInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementsMoreInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementsMoreInfoPopupBinding>inflateInternal(inflater, R.layout.announcements_more_info_popup, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container until the caller adds it somewhere.
   */
  @NonNull
  public static AnnouncementsMoreInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementsMoreInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementsMoreInfoPopupBinding>inflateInternal(inflater, R.layout.announcements_more_info_popup, null, false, component);
  }

  /**
   * Wraps a view already inflated from announcements_more_info_popup, using the default component.
   */
  @NonNull
  public static AnnouncementsMoreInfoPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementsMoreInfoPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from this layout id, so that the library
    // returns a binding of this type.
    return (AnnouncementsMoreInfoPopupBinding)bind(component, view, R.layout.announcements_more_info_popup);
  }
}
