/*
 * Resolves Android data-binding layout resource ids and view tags into the binding classes of this
 * module's sixteen layouts. A layout id is first mapped to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the one tag string
 * expected for that layout, and only an exact match constructs the binding. getLayoutId runs the
 * other way, from tag string back to layout id, using InnerLayoutIdLookup, whose keys are the same
 * tag strings that getDataBinder accepts. collectDependencies returns two further mappers, and
 * convertBrIdToString covers the single entry of BR.
 */
package com.melralor.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.profile.databinding.DialogQrbarcodezoomLayoutBindingImpl;
import com.melralor.profile.databinding.DialogQrbarcodezoomLayoutLandBindingImpl;
import com.melralor.profile.databinding.ProfileChildRowBindingImpl;
import com.melralor.profile.databinding.ProfileCredentialLandscapeRowViewBindingImpl;
import com.melralor.profile.databinding.ProfileCredentialLandscapeViewBindingImpl;
import com.melralor.profile.databinding.ProfileCredentialPortraitRowViewBindingImpl;
import com.melralor.profile.databinding.ProfileCredentialPortraitViewBindingImpl;
import com.melralor.profile.databinding.ProfileCropLayoutBindingImpl;
import com.melralor.profile.databinding.ProfileEditChildRowBindingImpl;
import com.melralor.profile.databinding.ProfileEditParentRowBindingImpl;
import com.melralor.profile.databinding.ProfileEditProfileLayoutBindingImpl;
import com.melralor.profile.databinding.ProfileEditSpinnerRowBindingImpl;
import com.melralor.profile.databinding.ProfileEditSubchildRowBindingImpl;
import com.melralor.profile.databinding.ProfileMenuWidgetViewBindingImpl;
import com.melralor.profile.databinding.ProfileParentRowBindingImpl;
import com.melralor.profile.databinding.ProfileSubchildRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper; each override is keyed by this module's R.layout ids or
 * tags, so ids and tags of other layouts give null or 0 here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the sixteen layouts run from 1 to 16, with 0 left out because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as an unknown
   * layout.
   */
  private static final int LAYOUT_DIALOGQRBARCODEZOOMLAYOUT = 1;

  private static final int LAYOUT_DIALOGQRBARCODEZOOMLAYOUTLAND = 2;

  private static final int LAYOUT_PROFILECHILDROW = 3;

  private static final int LAYOUT_PROFILECREDENTIALLANDSCAPEROWVIEW = 4;

  private static final int LAYOUT_PROFILECREDENTIALLANDSCAPEVIEW = 5;

  private static final int LAYOUT_PROFILECREDENTIALPORTRAITROWVIEW = 6;

  private static final int LAYOUT_PROFILECREDENTIALPORTRAITVIEW = 7;

  private static final int LAYOUT_PROFILECROPLAYOUT = 8;

  private static final int LAYOUT_PROFILEEDITCHILDROW = 9;

  private static final int LAYOUT_PROFILEEDITPARENTROW = 10;

  private static final int LAYOUT_PROFILEEDITPROFILELAYOUT = 11;

  private static final int LAYOUT_PROFILEEDITSPINNERROW = 12;

  private static final int LAYOUT_PROFILEEDITSUBCHILDROW = 13;

  private static final int LAYOUT_PROFILEMENUWIDGETVIEW = 14;

  private static final int LAYOUT_PROFILEPARENTROW = 15;

  private static final int LAYOUT_PROFILESUBCHILDROW = 16;

  /**
   * Maps R.layout resource ids to the local numbers above, sized for the sixteen puts in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs one layout resource with its local number; a layout added without a constant,
    // a put here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup falls back to
    // null or 0 in the lookups that lack it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qrbarcodezoom_layout, LAYOUT_DIALOGQRBARCODEZOOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qrbarcodezoom_layout_land, LAYOUT_DIALOGQRBARCODEZOOMLAYOUTLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_child_row, LAYOUT_PROFILECHILDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_credential_landscape_row_view, LAYOUT_PROFILECREDENTIALLANDSCAPEROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_credential_landscape_view, LAYOUT_PROFILECREDENTIALLANDSCAPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_credential_portrait_row_view, LAYOUT_PROFILECREDENTIALPORTRAITROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_credential_portrait_view, LAYOUT_PROFILECREDENTIALPORTRAITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_crop_layout, LAYOUT_PROFILECROPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_child_row, LAYOUT_PROFILEEDITCHILDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_parent_row, LAYOUT_PROFILEEDITPARENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_profile_layout, LAYOUT_PROFILEEDITPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_spinner_row, LAYOUT_PROFILEEDITSPINNERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_subchild_row, LAYOUT_PROFILEEDITSUBCHILDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_menu_widget_view, LAYOUT_PROFILEMENUWIDGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_parent_row, LAYOUT_PROFILEPARENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_subchild_row, LAYOUT_PROFILESUBCHILDROW);
  }

  /**
   * Builds the binding for a single-root layout. For example, layoutId
   * R.layout.profile_crop_layout maps to 8, the view must carry the tag
   * layout/profile_crop_layout_0, and a ProfileCropLayoutBindingImpl is returned; a layout id not
   * in the table maps to 0 and gives null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a known layout whose root view has no tag
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with the prefix layout/ and the
      // suffix _0. equals is called on the constant, so any other tag object, including one that
      // is not a String, throws IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGQRBARCODEZOOMLAYOUT: {
          if ("layout/dialog_qrbarcodezoom_layout_0".equals(tag)) {
            return new DialogQrbarcodezoomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qrbarcodezoom_layout is invalid. Received: " + tag);
        }
        // The landscape dialog layout has its own id and its own tag, distinct from the entry
        // above, so a view whose tag names one of them is rejected when passed with the other's
        // id.
        case  LAYOUT_DIALOGQRBARCODEZOOMLAYOUTLAND: {
          if ("layout/dialog_qrbarcodezoom_layout_land_0".equals(tag)) {
            return new DialogQrbarcodezoomLayoutLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qrbarcodezoom_layout_land is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECHILDROW: {
          if ("layout/profile_child_row_0".equals(tag)) {
            return new ProfileChildRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_child_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECREDENTIALLANDSCAPEROWVIEW: {
          if ("layout/profile_credential_landscape_row_view_0".equals(tag)) {
            return new ProfileCredentialLandscapeRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_credential_landscape_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECREDENTIALLANDSCAPEVIEW: {
          if ("layout/profile_credential_landscape_view_0".equals(tag)) {
            return new ProfileCredentialLandscapeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_credential_landscape_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECREDENTIALPORTRAITROWVIEW: {
          if ("layout/profile_credential_portrait_row_view_0".equals(tag)) {
            return new ProfileCredentialPortraitRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_credential_portrait_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECREDENTIALPORTRAITVIEW: {
          if ("layout/profile_credential_portrait_view_0".equals(tag)) {
            return new ProfileCredentialPortraitViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_credential_portrait_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECROPLAYOUT: {
          if ("layout/profile_crop_layout_0".equals(tag)) {
            return new ProfileCropLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_crop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEEDITCHILDROW: {
          if ("layout/profile_edit_child_row_0".equals(tag)) {
            return new ProfileEditChildRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_child_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEEDITPARENTROW: {
          if ("layout/profile_edit_parent_row_0".equals(tag)) {
            return new ProfileEditParentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_parent_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEEDITPROFILELAYOUT: {
          if ("layout/profile_edit_profile_layout_0".equals(tag)) {
            return new ProfileEditProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_profile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEEDITSPINNERROW: {
          if ("layout/profile_edit_spinner_row_0".equals(tag)) {
            return new ProfileEditSpinnerRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_spinner_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEEDITSUBCHILDROW: {
          if ("layout/profile_edit_subchild_row_0".equals(tag)) {
            return new ProfileEditSubchildRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_subchild_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEMENUWIDGETVIEW: {
          if ("layout/profile_menu_widget_view_0".equals(tag)) {
            return new ProfileMenuWidgetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_menu_widget_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEPARENTROW: {
          if ("layout/profile_parent_row_0".equals(tag)) {
            return new ProfileParentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_parent_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESUBCHILDROW: {
          if ("layout/profile_subchild_row_0".equals(tag)) {
            return new ProfileSubchildRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_subchild_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every case returns or throws and
    // the table holds only the numbers 1 to 16.
    return null;
  }

  /**
   * Multi-root variant. For a layout in the table it checks only that the first view has a tag,
   * throwing when it has none, and then returns null just as for unknown layouts, so none of the
   * sixteen layouts gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any further roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag such as layout/profile_child_row_0 yields
   * R.layout.profile_child_row, while null or any unlisted tag yields 0. The Integer is unboxed
   * only after the null test, so a missing key cannot throw.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is listed, giving _all, the same value as BR._all; SparseArray.get returns null for
   * any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding the androidx base adapters mapper and the mapper of
   * com.melralor.core; capacity 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static block runs when the class is first used, so this table is filled on the first
   * convertBrIdToString call rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings that getDataBinder compares against, so editing a tag on one
   * side only makes getLayoutId and getDataBinder disagree about that layout. Like InnerBrLookup,
   * this table is filled on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Values are the same com.melralor.profile.R layout ids used as keys of
      // INTERNAL_LAYOUT_ID_LOOKUP, so an id returned by getLayoutId can be passed straight to
      // getDataBinder.
      sKeys.put("layout/dialog_qrbarcodezoom_layout_0", com.melralor.profile.R.layout.dialog_qrbarcodezoom_layout);
      sKeys.put("layout/dialog_qrbarcodezoom_layout_land_0", com.melralor.profile.R.layout.dialog_qrbarcodezoom_layout_land);
      sKeys.put("layout/profile_child_row_0", com.melralor.profile.R.layout.profile_child_row);
      sKeys.put("layout/profile_credential_landscape_row_view_0", com.melralor.profile.R.layout.profile_credential_landscape_row_view);
      sKeys.put("layout/profile_credential_landscape_view_0", com.melralor.profile.R.layout.profile_credential_landscape_view);
      sKeys.put("layout/profile_credential_portrait_row_view_0", com.melralor.profile.R.layout.profile_credential_portrait_row_view);
      sKeys.put("layout/profile_credential_portrait_view_0", com.melralor.profile.R.layout.profile_credential_portrait_view);
      sKeys.put("layout/profile_crop_layout_0", com.melralor.profile.R.layout.profile_crop_layout);
      sKeys.put("layout/profile_edit_child_row_0", com.melralor.profile.R.layout.profile_edit_child_row);
      sKeys.put("layout/profile_edit_parent_row_0", com.melralor.profile.R.layout.profile_edit_parent_row);
      sKeys.put("layout/profile_edit_profile_layout_0", com.melralor.profile.R.layout.profile_edit_profile_layout);
      sKeys.put("layout/profile_edit_spinner_row_0", com.melralor.profile.R.layout.profile_edit_spinner_row);
      sKeys.put("layout/profile_edit_subchild_row_0", com.melralor.profile.R.layout.profile_edit_subchild_row);
      sKeys.put("layout/profile_menu_widget_view_0", com.melralor.profile.R.layout.profile_menu_widget_view);
      sKeys.put("layout/profile_parent_row_0", com.melralor.profile.R.layout.profile_parent_row);
      sKeys.put("layout/profile_subchild_row_0", com.melralor.profile.R.layout.profile_subchild_row);
    }
  }
}
