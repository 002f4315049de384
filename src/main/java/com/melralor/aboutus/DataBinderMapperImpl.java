/*
 * Routes layout ids to generated binding classes for this module. It maps the
 * fragment_aboutus_list resource to a private index, checks the root view's tag and builds
 * FragmentAboutusListBindingImpl, returning null for layouts it doesn't own. The static tables
 * translate between tag strings, resource ids and BR variable ids. collectDependencies hands back
 * mappers for other modules, so lookups that return null here can be answered by them.
 */
package com.melralor.aboutus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.aboutus.databinding.FragmentAboutusListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTABOUTUSLIST = 1;

  /**
   * Maps a resource layout id to a local index. Indices start at 1 because SparseIntArray.get
   * yields 0 for an absent key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.aboutus.R.layout.fragment_aboutus_list, LAYOUT_FRAGMENTABOUTUSLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout isn't one of this module's, so the call falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUTUSLIST: {
          // Only the exact tag layout/fragment_aboutus_list_0 is accepted. Any other tag on this
          // known layout throws below instead of returning null.
          if ("layout/fragment_aboutus_list_0".equals(tag)) {
            return new FragmentAboutusListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aboutus_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Makes the same tag check as the single-view form, but returns null for every layout id
    // afterwards.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override()
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverses the tag lookup: an unknown or null tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override()
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override()
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralor.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_aboutus_list_0", com.melralor.aboutus.R.layout.fragment_aboutus_list);
    }
  }
}
