/*
 * Holds typed references to the seventeen views of the settings_myaccount_fragment layout. These
 * include texts and images for the user's name, type and email, an email card, a log-out-all text,
 * a header text, a NestedScrollView with a ListStateLayout and RecyclerView, an add-account text,
 * a bottom ConstraintLayout, a roles picker, a ScrollView and a SwipeRefreshLayout. A concrete
 * subclass locates the views and passes them to the protected constructor, which keeps each one in
 * a final field. The static inflate and bind methods are how callers create or attach the binding.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.melralor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.core.ui.components.ListStateLayout;
import com.melralor.core.ui.components.myaccount.MyAccountLayout;
import com.melralor.settings.R;

public abstract class SettingsMyaccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MooText addAccountText;

  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  @NonNull
  public final MooText email;

  @NonNull
  public final MooImage emailIcon;

  @NonNull
  public final ConstraintLayout emailParent;

  @NonNull
  public final MooText headerText;

  @NonNull
  public final ListStateLayout listState;

  @NonNull
  public final MooText logOutAll;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyAccountLayout rolesPickerLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CardView userEmailContainer;

  @NonNull
  public final MooImage userImage;

  @NonNull
  public final MooText userName;

  @NonNull
  public final MooText userType;

  /**
   * Parameters follow alphabetical field order. Six are MooText, two are MooImage and two are
   * ConstraintLayout, so passing views in the wrong position still compiles but wires fields to
   * the wrong views. Every field is final and assigned exactly once here.
   */
  protected SettingsMyaccountFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooText addAccountText, ConstraintLayout bottomConstraintLayout,
      MooText email, MooImage emailIcon, ConstraintLayout emailParent, MooText headerText,
      ListStateLayout listState, MooText logOutAll, NestedScrollView nestedScrollView,
      RecyclerView recyclerView, MyAccountLayout rolesPickerLayout, ScrollView scroll,
      SwipeRefreshLayout swipeRefreshLayout, CardView userEmailContainer, MooImage userImage,
      MooText userName, MooText userType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccountText = addAccountText;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.email = email;
    this.emailIcon = emailIcon;
    this.emailParent = emailParent;
    this.headerText = headerText;
    this.listState = listState;
    this.logOutAll = logOutAll;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.rolesPickerLayout = rolesPickerLayout;
    this.scroll = scroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userEmailContainer = userEmailContainer;
    this.userImage = userImage;
    this.userName = userName;
    this.userType = userType;
  }

  @NonNull
  public static SettingsMyaccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only lends layout
    // parameters and the caller must add the returned root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMyaccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates settings_myaccount_fragment and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<SettingsMyaccountFragmentBinding>inflateInternal(inflater, R.layout.settings_myaccount_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsMyaccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMyaccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<SettingsMyaccountFragmentBinding>inflateInternal(inflater, R.layout.settings_myaccount_fragment, null, false, component);
  }

  public static SettingsMyaccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMyaccountFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for settings_myaccount_fragment. The cast holds only when the view was
    // inflated from that layout.
    return (SettingsMyaccountFragmentBinding)bind(component, view, R.layout.settings_myaccount_fragment);
  }
}
