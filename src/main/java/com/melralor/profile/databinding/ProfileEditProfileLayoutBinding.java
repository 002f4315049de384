/*
 * Gives typed access to the profile_edit_profile_layout screen: a category name, an add-image
 * block with its image, a bottom card holding cancel and save texts, and a RecyclerView. Every
 * inflate and bind overload routes through ViewDataBinding with that layout id. The overloads
 * without a component pass the default binding component. The constructor fills the seven view
 * fields once, and they are final, so the views never change after construction.
 */
package com.melralor.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melralor.core.ui.components.widget.MooImage;
import com.melralor.core.ui.components.widget.MooText;
import com.melralor.profile.R;

public abstract class ProfileEditProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MooImage addImage;

  @NonNull
  public final LinearLayout addImageBlock;

  /**
   * The bottom card that, going by the binding slots, sits alongside the cancel and save texts.
   */
  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final MooText btnCancel;

  @NonNull
  public final MooText btnSave;

  @NonNull
  public final MooText categoryName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only subclasses call this; they must pass views found in the inflated tree in this parameter
   * order, which differs from the order of the views' slots.
   */
  protected ProfileEditProfileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MooImage addImage, LinearLayout addImageBlock, CardView bottomLayout,
      MooText btnCancel, MooText btnSave, MooText categoryName, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.addImageBlock = addImageBlock;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.categoryName = categoryName;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller must add the
   * returned view.
   */
  @NonNull
  public static ProfileEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload inflates profile_edit_profile_layout, since the layout id is fixed here.
    return ViewDataBinding.<ProfileEditProfileLayoutBinding>inflateInternal(inflater, R.layout.profile_edit_profile_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters until it is attached.
   */
  @NonNull
  public static ProfileEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileEditProfileLayoutBinding>inflateInternal(inflater, R.layout.profile_edit_profile_layout, null, false, component);
  }

  /**
   * Attaches to an already inflated view of this layout.
   */
  public static ProfileEditProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditProfileLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from profile_edit_profile_layout.
    return (ProfileEditProfileLayoutBinding)bind(component, view, R.layout.profile_edit_profile_layout);
  }
}
