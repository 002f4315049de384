/*
 * Gives typed access to the views of the loginoauthtemplates_devices_fragment layout through the
 * data binding library. The static inflate and bind methods either create the view tree from that
 * layout id or wrap a tree that already exists, and they hand the work to ViewDataBinding. The
 * constructor of a concrete subclass, such as LoginoauthtemplatesDevicesFragmentBindingImpl, fills
 * the final view fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one.
 */
package com.melralor.loginoauthtemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.loginoauthtemplates.R;

public abstract class LoginoauthtemplatesDevicesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MooText headerTitle;

  @NonNull
  public final MooImage mainImage;

  @NonNull
  public final SwipeRefreshLayout myDevicesSwipeRefreshLayout;

  @NonNull
  public final RecyclerView mydevicesListRecyclerview;

  @NonNull
  public final MooText separator;

  @NonNull
  public final ListStateLayout settingsListState;

  @NonNull
  public final MooText yourDevices;

  /**
   * Stores the views exactly as the subclass passes them, and _localFieldCount is the number of
   * observed fields the base class tracks (LoginoauthtemplatesDevicesFragmentBindingImpl passes
   * 0). Argument order matters because several parameters share a type, so swapping two MooText
   * arguments would still compile but bind the wrong views.
   */
  protected LoginoauthtemplatesDevicesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, Guideline guideline2, MooText headerTitle,
      MooImage mainImage, SwipeRefreshLayout myDevicesSwipeRefreshLayout,
      RecyclerView mydevicesListRecyclerview, MooText separator, ListStateLayout settingsListState,
      MooText yourDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.headerTitle = headerTitle;
    this.mainImage = mainImage;
    this.myDevicesSwipeRefreshLayout = myDevicesSwipeRefreshLayout;
    this.mydevicesListRecyclerview = mydevicesListRecyclerview;
    this.separator = separator;
    this.settingsListState = settingsListState;
    this.yourDevices = yourDevices;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and the view stays unattached.
   */
  @NonNull
  public static LoginoauthtemplatesDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginoauthtemplatesDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginoauthtemplatesDevicesFragmentBinding>inflateInternal(inflater, R.layout.loginoauthtemplates_devices_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is unattached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static LoginoauthtemplatesDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginoauthtemplatesDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginoauthtemplatesDevicesFragmentBinding>inflateInternal(inflater, R.layout.loginoauthtemplates_devices_fragment, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from loginoauthtemplates_devices_fragment, because
   * the overload below casts the result to this type.
   */
  @NonNull
  public static LoginoauthtemplatesDevicesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginoauthtemplatesDevicesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LoginoauthtemplatesDevicesFragmentBinding)bind(component, view, R.layout.loginoauthtemplates_devices_fragment);
  }
}
