/*
 * Base binding for the activity_main layout, holding typed references to its drawer, body and
 * toolbar containers, content frames and subheader label. Inflating or binding always goes through
 * ViewDataBinding with the activity_main id, and the overloads without a component substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.melralor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melralor.core.R;
import com.melralor.core.implementations.theme.MooText;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final FrameLayout contentMain;

  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MooText subheaderLabel;

  @NonNull
  public final CardView toolbarContainer;

  @NonNull
  public final FrameLayout transitionContainer;

  /**
   * All seven views are passed in already found; the parameter order follows field names, not slot
   * indexes, so the subclass must match each argument to its position, and the three FrameLayouts
   * cannot be told apart by type.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bodyContainer, FrameLayout contentMain, FrameLayout drawerContainer,
      DrawerLayout drawerLayout, MooText subheaderLabel, CardView toolbarContainer,
      FrameLayout transitionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyContainer = bodyContainer;
    this.contentMain = contentMain;
    this.drawerContainer = drawerContainer;
    this.drawerLayout = drawerLayout;
    this.subheaderLabel = subheaderLabel;
    this.toolbarContainer = toolbarContainer;
    this.transitionContainer = transitionContainer;
  }

  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; callers needing a specific component must use the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a ClassCastException if the binding built for this layout id is of another type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
