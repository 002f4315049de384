/*
 * Gives typed access to the seven views of the annoucement_no_data layout. Inflate builds that
 * tree from R.layout.annoucement_no_data, and bind wraps a view already inflated from it. Every
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() on to its
 * deprecated twin, so all paths end in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * AnnoucementNoDataBindingImpl resolves the views and hands them in through the protected
 * constructor.
 */
package com.melralor.announcement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.R;
import com.melralor.core.ui.components.widget.MooButton;
import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;

public abstract class AnnoucementNoDataBinding extends ViewDataBinding {
  @NonNull
  public final MooImage backgroundImage1;

  @NonNull
  public final MooButton btnCreateAnnouncement;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final CardView gotoList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MooText subtitle1;

  @NonNull
  public final MooText title1;

  /**
   * The view references arrive already resolved and are stored once in final fields.
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected AnnoucementNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage backgroundImage1, MooButton btnCreateAnnouncement, ConstraintLayout constraint1,
      CardView gotoList, Guideline guideline, MooText subtitle1, MooText title1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage1 = backgroundImage1;
    this.btnCreateAnnouncement = btnCreateAnnouncement;
    this.constraint1 = constraint1;
    this.gotoList = gotoList;
    this.guideline = guideline;
    this.subtitle1 = subtitle1;
    this.title1 = title1;
  }

  @NonNull
  public static AnnoucementNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnoucementNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnoucementNoDataBinding>inflateInternal(inflater, R.layout.annoucement_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static AnnoucementNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached. The
   * caller must add getRoot() to a container itself.
   */
  @Deprecated
  @NonNull
  public static AnnoucementNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnoucementNoDataBinding>inflateInternal(inflater, R.layout.annoucement_no_data, null, false, component);
  }

  public static AnnoucementNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an annoucement_no_data tree, because the lookup is keyed by that
   * layout id. The result is cast to this type.
   */
  @Deprecated
  public static AnnoucementNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnnoucementNoDataBinding)bind(component, view, R.layout.annoucement_no_data);
  }
}
