/*
 * Holds the views of the fragment_announcement_create layout: a FrameLayout container, a
 * MoreDetailLayout, a search view with its CardView background, and a SubjectPickerLayout. It also
 * offers static helpers to inflate the layout or bind an existing view of it. The non-deprecated
 * overloads pass DataBindingUtil's default component to the deprecated ones, which call
 * inflateInternal or bind with this layout id. A subclass supplies the views through the protected
 * constructor.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;
import com.melralor.core.implementations.theme.MooSearchview;
import com.melralor.core.ui.components.MoreDetailLayout;
import com.melralor.core.ui.components.subject.SubjectPickerLayout;

public abstract class FragmentAnnouncementCreateBinding extends ViewDataBinding {
  /**
   * FragmentAnnouncementCreateBindingImpl fills this from slot 0 of its bindings array and clears
   * its tag.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MoreDetailLayout more;

  @NonNull
  public final MooSearchview search;

  /**
   * CardView behind the search view; its slot is 4 while search is 5.
   */
  @NonNull
  public final CardView searchBg;

  @NonNull
  public final SubjectPickerLayout subjectPickerLayout;

  /**
   * Parameters follow field order; FragmentAnnouncementCreateBindingImpl passes 0 observed fields
   * plus the views read from its seven-slot array.
   */
  protected FragmentAnnouncementCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer,
      MoreDetailLayout more, MooSearchview search, CardView searchBg,
      SubjectPickerLayout subjectPickerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.more = more;
    this.search = search;
    this.searchBg = searchBg;
    this.subjectPickerLayout = subjectPickerLayout;
  }

  /**
   * When attachToParent is false, the parent supplies only layout parameters, and the fragment
   * must attach or return the root itself.
   */
  @NonNull
  public static FragmentAnnouncementCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnnouncementCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnnouncementCreateBinding>inflateInternal(inflater, R.layout.fragment_announcement_create, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so layout attributes on the root are not applied until it is added
   * to a container.
   */
  @NonNull
  public static FragmentAnnouncementCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnnouncementCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnnouncementCreateBinding>inflateInternal(inflater, R.layout.fragment_announcement_create, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_announcement_create, using the default component.
   */
  @NonNull
  public static FragmentAnnouncementCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the view coming from this layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAnnouncementCreateBinding)bind(component, view, R.layout.fragment_announcement_create);
  }
}
