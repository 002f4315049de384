/*
 * Declares the abstract binding for fragment_aboutus_list and exposes its five child widgets as
 * final fields. Instances come from the inflate overloads, which inflate the layout through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones that do the work.
 */
package com.melralor.aboutus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.aboutus.R;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

@SuppressWarnings("unchecked")
public abstract class FragmentAboutusListBinding extends ViewDataBinding {
  @NonNull
  public final MooImage footerImage;

  @NonNull
  public final ScrollView infoScroll;

  @NonNull
  public final MooText informationText;

  @NonNull
  public final MooImage logoImage;

  @NonNull
  public final MooText versionText;

  /**
   * The generated subclass calls this after it has looked up the views. _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  protected FragmentAboutusListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage footerImage, ScrollView infoScroll, MooText informationText, MooImage logoImage,
      MooText versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerImage = footerImage;
    this.infoScroll = infoScroll;
    this.informationText = informationText;
    this.logoImage = logoImage;
    this.versionText = versionText;
  }

  @NonNull
  public static FragmentAboutusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the registered mappers, so the result is the
    // FragmentAboutusListBindingImpl built in getDataBinder.
    return ViewDataBinding.<FragmentAboutusListBinding>inflateInternal(inflater, R.layout.fragment_aboutus_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view is inflated unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentAboutusListBinding>inflateInternal(inflater, R.layout.fragment_aboutus_list, null, false, component);
  }

  public static FragmentAboutusListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutusListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the layout tag that the mapper checks, or getDataBinder throws.
    return (FragmentAboutusListBinding)bind(component, view, R.layout.fragment_aboutus_list);
  }
}
