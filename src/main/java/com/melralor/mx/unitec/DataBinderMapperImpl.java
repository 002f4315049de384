/*
 * Maps layout ids and binding-variable ids for the app's own package and lists the per-module
 * mappers it depends on. Both lookup tables hold no layouts, so getLayoutId yields 0 and each
 * getDataBinder overload returns null before building anything. The only variable id it knows is
 * 0, named "_all". collectDependencies supplies the mappers that can resolve layouts defined in
 * the other modules.
 */
package com.melralor.mx.unitec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to an internal index. The table is empty, so a get on any key falls back to
   * SparseIntArray's default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 or less means this mapper does not bind the layout, so the caller gets null.
    // With the empty table, a layout id of 5 gives 0 and returns here.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Reached only for a known layout: the bound root view must carry a tag, or binding fails with
    // a RuntimeException.
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, so a null or zero-length array yields null instead of an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // For a layout with several roots, only the first view's tag is checked.
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, which becomes 0 here instead of being unboxed and
    // throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so only 0 maps to "_all"; an id of 3 returns
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 40 matches the 40 mappers added below, one per dependent module, so the list never
    // has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(40);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralor.aboutus.DataBinderMapperImpl());
    result.add(new com.melralor.academicalarm.DataBinderMapperImpl());
    result.add(new com.melralor.analytics.DataBinderMapperImpl());
    result.add(new com.melralor.announcement.DataBinderMapperImpl());
    result.add(new com.melralor.attendance.DataBinderMapperImpl());
    result.add(new com.melralor.banner.DataBinderMapperImpl());
    result.add(new com.melralor.dashboard.DataBinderMapperImpl());
    result.add(new com.melralor.directory.DataBinderMapperImpl());
    result.add(new com.melralor.documents.DataBinderMapperImpl());
    result.add(new com.melralor.email.DataBinderMapperImpl());
    result.add(new com.melralor.event.DataBinderMapperImpl());
    result.add(new com.melralor.faq.DataBinderMapperImpl());
    result.add(new com.melralor.grades.DataBinderMapperImpl());
    result.add(new com.melralor.launcher.DataBinderMapperImpl());
    result.add(new com.melralor.launcherv2.DataBinderMapperImpl());
    result.add(new com.melralor.loginoauthmodule.DataBinderMapperImpl());
    result.add(new com.melralor.loginoauthtemplates.DataBinderMapperImpl());
    result.add(new com.melralor.menu.DataBinderMapperImpl());
    result.add(new com.melralor.moox.mx.unitec.email.DataBinderMapperImpl());
    result.add(new com.melralor.multiconfiguration.DataBinderMapperImpl());
    result.add(new com.melralor.multiprofile.DataBinderMapperImpl());
    result.add(new com.melralor.myclasses.DataBinderMapperImpl());
    result.add(new com.melralor.myservices.DataBinderMapperImpl());
    result.add(new com.melralor.news.DataBinderMapperImpl());
    result.add(new com.melralor.notifications.DataBinderMapperImpl());
    result.add(new com.melralor.participants.DataBinderMapperImpl());
    result.add(new com.melralor.payments.DataBinderMapperImpl());
    result.add(new com.melralor.profile.DataBinderMapperImpl());
    result.add(new com.melralor.publicdashboard.DataBinderMapperImpl());
    result.add(new com.melralor.qrscan.DataBinderMapperImpl());
    result.add(new com.melralor.settings.DataBinderMapperImpl());
    result.add(new com.melralor.social.DataBinderMapperImpl());
    result.add(new com.melralor.subjects.DataBinderMapperImpl());
    result.add(new com.melralor.subjectsenrollment.DataBinderMapperImpl());
    result.add(new com.melralor.supportstaff.DataBinderMapperImpl());
    result.add(new com.melralor.survey.DataBinderMapperImpl());
    result.add(new com.melralor.termsconditions.DataBinderMapperImpl());
    result.add(new com.melralor.transcript.DataBinderMapperImpl());
    result.add(new com.melralor.welcome.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-id names in a nested class, so the table is built when convertBrIdToString
   * first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps a tag to a layout id; the map is empty, so every non-null tag resolves to 0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
