/*
 * Exposes the four views of the profile_crop_layout layout: the image cropper, its button footer,
 * and cancel and save texts. Static overloads either inflate the layout or bind an existing tree.
 * Each one ends in the library's inflate or bind with this single layout id, so the registered
 * subclass finds the views and passes them to the protected constructor. Callers attach the
 * cropper's image and the click handling to these fields themselves.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public abstract class ProfileCropLayoutBinding extends ViewDataBinding {
  /**
   * Footer container for the two buttons; the subclass reads it from slot 2.
   */
  @NonNull
  public final ConstraintLayout buttonsFooter;

  /**
   * cancelButton and saveButton are MooText views, not button widgets, read from slots 3 and 4.
   */
  @NonNull
  public final MooText cancelButton;

  /**
   * CropImageView from the canhub cropper library, read from slot 1.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final MooText saveButton;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass each view
   * at its matching position.
   */
  protected ProfileCropLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonsFooter, MooText cancelButton, CropImageView cropImageView,
      MooText saveButton) {
    // _localFieldCount is the number of observable fields watched; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsFooter = buttonsFooter;
    this.cancelButton = cancelButton;
    this.cropImageView = cropImageView;
    this.saveButton = saveButton;
  }

  @NonNull
  public static ProfileCropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id alone decides which subclass is created.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_crop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned detached; root layout_
    // attributes apply only once it is added to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_crop_layout, null, false, component);
  }

  public static ProfileCropLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCropLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from profile_crop_layout.
    return (ProfileCropLayoutBinding)bind(component, view, R.layout.profile_crop_layout);
  }
}
