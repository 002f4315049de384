/*
 * Exposes the views of the permission_info_dialog layout as final fields and offers static
 * factories that either inflate that layout or bind an existing view tree. The non-deprecated
 * factories fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads hand R.layout.permission_info_dialog to ViewDataBinding, which builds the
 * concrete subclass. The subclass looks up each view and passes it to the protected constructor,
 * so callers read the fields directly and never search for views themselves.
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;

public abstract class PermissionInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final MooImage cancelButton;

  @NonNull
  public final LinearLayout cancelButtonClick;

  @NonNull
  public final MooText continueButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MooText descriptionText;

  @NonNull
  public final MooText titleText;

  /**
   * Stores views that the subclass has already located in the inflated tree. _localFieldCount is
   * the number of observable fields the binding tracks, and PermissionInfoDialogBindingImpl passes
   * 0 here.
   */
  protected PermissionInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooImage cancelButton, LinearLayout cancelButtonClick, CardView cardView,
      MooText continueButton, MooText descriptionText, MooText titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cancelButtonClick = cancelButtonClick;
    this.cardView = cardView;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public static PermissionInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not supply one. When attachToRoot is true,
    // the inflated dialog is added to root as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding created for that
    // layout, typed as this class.
    return ViewDataBinding.<PermissionInfoDialogBinding>inflateInternal(inflater, R.layout.permission_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout params are applied and the view is left
    // detached, ready to be placed in a dialog.
    return ViewDataBinding.<PermissionInfoDialogBinding>inflateInternal(inflater, R.layout.permission_info_dialog, null, false, component);
  }

  public static PermissionInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding class by this layout id, so view must be the root of a
    // permission_info_dialog tree for the cast to hold.
    return (PermissionInfoDialogBinding)bind(component, view, R.layout.permission_info_dialog);
  }
}
