/*
 * Gives typed, non-null access to the views of the settings_list_fragment layout. These are the
 * name, email, role and last-logged texts, a logout row made of a LinearLayout with its image and
 * text, a divider and a RecyclerView. A concrete subclass finds these views and passes them to the
 * protected constructor, which stores each one in a final field. The static inflate methods create
 * the layout and return its binding, and bind wraps a view that was already inflated from the same
 * layout. The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.melralor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.implementations.theme.MooImage;
import com.melralor.core.implementations.theme.MooShape;
import com.melralor.core.implementations.theme.MooText;
import com.melralor.settings.R;

public abstract class SettingsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MooShape divider;

  @NonNull
  public final MooText emailText;

  @NonNull
  public final MooText lastLoggedText;

  @NonNull
  public final LinearLayout logoutButton;

  @NonNull
  public final MooImage logoutImage;

  @NonNull
  public final MooText logoutText;

  @NonNull
  public final MooText nameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MooText roleText;

  /**
   * Parameters follow alphabetical field order, not layout order. Five of them are MooText, so a
   * subclass that swaps two positions still compiles but wires the wrong view. Each view is stored
   * once and never reassigned, so the fields stay tied to one inflated tree.
   */
  protected SettingsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MooShape divider, MooText emailText, MooText lastLoggedText, LinearLayout logoutButton,
      MooImage logoutImage, MooText logoutText, MooText nameText, RecyclerView recyclerView,
      MooText roleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emailText = emailText;
    this.lastLoggedText = lastLoggedText;
    this.logoutButton = logoutButton;
    this.logoutImage = logoutImage;
    this.logoutText = logoutText;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.roleText = roleText;
  }

  @NonNull
  public static SettingsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsListFragmentBinding>inflateInternal(inflater, R.layout.settings_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<SettingsListFragmentBinding>inflateInternal(inflater, R.layout.settings_list_fragment, null, false, component);
  }

  public static SettingsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup pick the binding class for settings_list_fragment. The view
    // passed in must come from that layout for the cast to hold.
    return (SettingsListFragmentBinding)bind(component, view, R.layout.settings_list_fragment);
  }
}
