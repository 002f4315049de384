/*
 * Holds the views of the fragment_announcement_detail layout. Three of them (attachment, header,
 * info) are bindings of included layouts rather than plain views, and the rest are a swipe-refresh
 * layout, a nested scroll view and a GenericStatesLayout. Static helpers inflate the layout or
 * bind an existing view. The non-deprecated overloads pass DataBindingUtil's default component to
 * the deprecated ones, which call inflateInternal or bind with this layout id. The protected
 * constructor is where a subclass hands over the located views and nested bindings.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.GenericStatesLayout;

public abstract class FragmentAnnouncementDetailBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout announcementSwipeRefreshLayout;

  /**
   * Binding of the included announcement_attachment_block layout; the views inside that block are
   * reached through its own fields.
   */
  @NonNull
  public final AnnouncementAttachmentBlockBinding attachment;

  /**
   * Binding of the included announcement_header_block layout; info below is the
   * announcement_more_info_block include.
   */
  @NonNull
  public final AnnouncementHeaderBlockBinding header;

  @NonNull
  public final AnnouncementMoreInfoBlockBinding info;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * FragmentAnnouncementDetailBindingImpl takes this from slot 0 of its bindings array, with the
   * inner LinearLayout in slot 1.
   */
  @NonNull
  public final GenericStatesLayout statesLayout;

  /**
   * FragmentAnnouncementDetailBindingImpl passes 3 here, one observed field for each nested
   * binding.
   */
  protected FragmentAnnouncementDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout announcementSwipeRefreshLayout,
      AnnouncementAttachmentBlockBinding attachment, AnnouncementHeaderBlockBinding header,
      AnnouncementMoreInfoBlockBinding info, NestedScrollView scrollview,
      GenericStatesLayout statesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementSwipeRefreshLayout = announcementSwipeRefreshLayout;
    this.attachment = attachment;
    this.header = header;
    this.info = info;
    this.scrollview = scrollview;
    this.statesLayout = statesLayout;
  }

  /**
   * When attachToParent is false, the parent supplies only layout parameters, and the caller
   * attaches the root.
   */
  @NonNull
  public static FragmentAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnnouncementDetailBinding>inflateInternal(inflater, R.layout.fragment_announcement_detail, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root's layout attributes stay unresolved until it is placed
   * in a container.
   */
  @NonNull
  public static FragmentAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnnouncementDetailBinding>inflateInternal(inflater, R.layout.fragment_announcement_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_announcement_detail, using the default component.
   */
  @NonNull
  public static FragmentAnnouncementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnnouncementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from this layout id.
    return (FragmentAnnouncementDetailBinding)bind(component, view, R.layout.fragment_announcement_detail);
  }
}
