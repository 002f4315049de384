/*
 * Maps layout resources of the launcher module to their data-binding classes for the androidx data
 * binding runtime. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * constant from 1 to 8. The single-view getDataBinder then requires the view's tag to equal the
 * matching "layout/<name>_0" string before it constructs the binding class. getLayoutId and
 * convertBrIdToString answer the reverse lookups, from tag to layout id and from property id to
 * name. collectDependencies lists the mappers of the base adapters library and the core module, so
 * their layouts can be resolved too.
 */
package com.melralor.launcher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.launcher.databinding.LauncherBannerBannerwidgetBindingImpl;
import com.melralor.launcher.databinding.LauncherListListwidgetBindingImpl;
import com.melralor.launcher.databinding.LauncherListWidgetFourItemviewBindingImpl;
import com.melralor.launcher.databinding.TabWidgetFourItemviewBindingImpl;
import com.melralor.launcher.databinding.TabWidgetOneItemviewBindingImpl;
import com.melralor.launcher.databinding.TabWidgetThreeItemviewBindingImpl;
import com.melralor.launcher.databinding.TabWidgetTwoItemviewBindingImpl;
import com.melralor.launcher.databinding.TabsListListwidgetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAUNCHERBANNERBANNERWIDGET = 1;

  private static final int LAYOUT_LAUNCHERLISTLISTWIDGET = 2;

  private static final int LAYOUT_LAUNCHERLISTWIDGETFOURITEMVIEW = 3;

  private static final int LAYOUT_TABWIDGETFOURITEMVIEW = 4;

  private static final int LAYOUT_TABWIDGETONEITEMVIEW = 5;

  private static final int LAYOUT_TABWIDGETTHREEITEMVIEW = 6;

  private static final int LAYOUT_TABWIDGETTWOITEMVIEW = 7;

  private static final int LAYOUT_TABSLISTLISTWIDGET = 8;

  /**
   * Sized for the eight layouts below. It maps R.layout ids, which are arbitrary, to the dense
   * local constants used by the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.launcher.R.layout.launcher_banner_bannerwidget, LAYOUT_LAUNCHERBANNERBANNERWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.launcher.R.layout.launcher_list_listwidget, LAYOUT_LAUNCHERLISTLISTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.launcher.R.layout.launcher_list_widget_four_itemview, LAYOUT_LAUNCHERLISTWIDGETFOURITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.launcher.R.layout.tab_widget_four_itemview, LAYOUT_TABWIDGETFOURITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.launcher.R.layout.tab_widget_one_itemview, LAYOUT_TABWIDGETONEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.launcher.R.layout.tab_widget_three_itemview, LAYOUT_TABWIDGETTHREEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.launcher.R.layout.tab_widget_two_itemview, LAYOUT_TABWIDGETTWOITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.launcher.R.layout.tabs_list_listwidget, LAYOUT_TABSLISTLISTWIDGET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not in the table, and every local constant is at least
    // 1. The check below therefore separates this module's layouts from any other.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated from one of these layouts is expected to carry its layout tag, so a
      // missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout; a view from
      // tab_widget_two_itemview, for example, must be tagged "layout/tab_widget_two_itemview_0".
      // Any other tag throws IllegalArgumentException quoting the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_LAUNCHERBANNERBANNERWIDGET: {
          if ("layout/launcher_banner_bannerwidget_0".equals(tag)) {
            return new LauncherBannerBannerwidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launcher_banner_bannerwidget is invalid. Received: " + tag);
        }
        case  LAYOUT_LAUNCHERLISTLISTWIDGET: {
          if ("layout/launcher_list_listwidget_0".equals(tag)) {
            return new LauncherListListwidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launcher_list_listwidget is invalid. Received: " + tag);
        }
        case  LAYOUT_LAUNCHERLISTWIDGETFOURITEMVIEW: {
          if ("layout/launcher_list_widget_four_itemview_0".equals(tag)) {
            return new LauncherListWidgetFourItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for launcher_list_widget_four_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_TABWIDGETFOURITEMVIEW: {
          if ("layout/tab_widget_four_itemview_0".equals(tag)) {
            return new TabWidgetFourItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_widget_four_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_TABWIDGETONEITEMVIEW: {
          if ("layout/tab_widget_one_itemview_0".equals(tag)) {
            return new TabWidgetOneItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_widget_one_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_TABWIDGETTHREEITEMVIEW: {
          if ("layout/tab_widget_three_itemview_0".equals(tag)) {
            return new TabWidgetThreeItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_widget_three_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_TABWIDGETTWOITEMVIEW: {
          if ("layout/tab_widget_two_itemview_0".equals(tag)) {
            return new TabWidgetTwoItemviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_widget_two_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_TABSLISTLISTWIDGET: {
          if ("layout/tabs_list_listwidget_0".equals(tag)) {
            return new TabsListListwidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tabs_list_listwidget is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the lookup table; null tells the caller this mapper has no
    // binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a null tag throws. Otherwise
    // this overload returns null whether or not the layout is known, because no case here builds a
    // binding from a view array.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverses the tag check above: the tag string keys the R.layout id, so
    // "layout/tabs_list_listwidget_0" gives R.layout.tabs_list_listwidget. An unknown or null tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so only 0 resolves, to "_all", matching
    // BR._all; any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in nested classes so each table is filled by its static block only when first read, not
   * when the mapper class itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/launcher_banner_bannerwidget_0", com.melralor.launcher.R.layout.launcher_banner_bannerwidget);
      sKeys.put("layout/launcher_list_listwidget_0", com.melralor.launcher.R.layout.launcher_list_listwidget);
      sKeys.put("layout/launcher_list_widget_four_itemview_0", com.melralor.launcher.R.layout.launcher_list_widget_four_itemview);
      sKeys.put("layout/tab_widget_four_itemview_0", com.melralor.launcher.R.layout.tab_widget_four_itemview);
      sKeys.put("layout/tab_widget_one_itemview_0", com.melralor.launcher.R.layout.tab_widget_one_itemview);
      sKeys.put("layout/tab_widget_three_itemview_0", com.melralor.launcher.R.layout.tab_widget_three_itemview);
      sKeys.put("layout/tab_widget_two_itemview_0", com.melralor.launcher.R.layout.tab_widget_two_itemview);
      sKeys.put("layout/tabs_list_listwidget_0", com.melralor.launcher.R.layout.tabs_list_listwidget);
    }
  }
}
