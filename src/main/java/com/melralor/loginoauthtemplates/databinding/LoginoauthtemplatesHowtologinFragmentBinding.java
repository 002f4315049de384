/*
 * Gives typed access to the views of loginoauthtemplates_howtologin_fragment, including a
 * MooWebView, through the data binding library. Inflate and bind forward the layout id to
 * ViewDataBinding and fill in the default component when none is passed. The concrete
 * LoginoauthtemplatesHowtologinFragmentBindingImpl passes the views it finds to the protected
 * constructor. The root ConstraintLayout has no public field here and is reached through getRoot.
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

import com.melralor.core.implementations.theme.MooWebView;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooShape;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.loginoauthtemplates.R;

public abstract class LoginoauthtemplatesHowtologinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MooImage backgroundImage;

  @NonNull
  public final MooShape bgOverlay;

  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MooText title;

  @NonNull
  public final MooWebView webview;

  /**
   * Two MooText parameters and two Guideline parameters share a type, so argument order alone
   * decides which view each field gets; the subclass passes guideline_end before guideline_start.
   */
  protected LoginoauthtemplatesHowtologinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooImage backgroundImage, MooShape bgOverlay, MooText descriptionText,
      Guideline guidelineEnd, Guideline guidelineStart, MooText title, MooWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.bgOverlay = bgOverlay;
    this.descriptionText = descriptionText;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.title = title;
    this.webview = webview;
  }

  /**
   * With attachToRoot false, root still lends its layout parameters to the inflated tree.
   */
  @NonNull
  public static LoginoauthtemplatesHowtologinFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginoauthtemplatesHowtologinFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LoginoauthtemplatesHowtologinFragmentBinding>inflateInternal(inflater, R.layout.loginoauthtemplates_howtologin_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached.
   */
  @NonNull
  public static LoginoauthtemplatesHowtologinFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginoauthtemplatesHowtologinFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginoauthtemplatesHowtologinFragmentBinding>inflateInternal(inflater, R.layout.loginoauthtemplates_howtologin_fragment, null, false, component);
  }

  /**
   * The view must come from loginoauthtemplates_howtologin_fragment, since the overload below
   * casts the result to this type.
   */
  @NonNull
  public static LoginoauthtemplatesHowtologinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginoauthtemplatesHowtologinFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LoginoauthtemplatesHowtologinFragmentBinding)bind(component, view, R.layout.loginoauthtemplates_howtologin_fragment);
  }
}
