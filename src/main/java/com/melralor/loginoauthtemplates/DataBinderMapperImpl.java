/*
 * getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the string that layout
 * expects before building its binding. getLayoutId works the other way, from a tag string to the
 * layout resource. collectDependencies names two further mappers, the library's base adapters and
 * the core module's.
 */
package com.melralor.loginoauthtemplates;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.loginoauthtemplates.databinding.LoginoauthtemplatesDevicesFragmentBindingImpl;
import com.melralor.loginoauthtemplates.databinding.LoginoauthtemplatesDevicesRowBindingImpl;
import com.melralor.loginoauthtemplates.databinding.LoginoauthtemplatesHowtologinFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's three data-bound layouts to their binding classes (the login and logout
 * screens use plain view binding). It answers null or 0 for any layout it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these three.
   */
  private static final int LAYOUT_LOGINOAUTHTEMPLATESDEVICESFRAGMENT = 1;

  private static final int LAYOUT_LOGINOAUTHTEMPLATESDEVICESROW = 2;

  private static final int LAYOUT_LOGINOAUTHTEMPLATESHOWTOLOGINFRAGMENT = 3;

  /**
   * Capacity 3, one slot per bound layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loginoauthtemplates_devices_fragment, LAYOUT_LOGINOAUTHTEMPLATESDEVICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loginoauthtemplates_devices_row, LAYOUT_LOGINOAUTHTEMPLATESDEVICESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loginoauthtemplates_howtologin_fragment, LAYOUT_LOGINOAUTHTEMPLATESHOWTOLOGINFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layout id from another module is absent, get gives 0, the block is skipped and
    // null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root cannot be bound and throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds a binding only for its exact tag; a wrong tag throws
      // IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINOAUTHTEMPLATESDEVICESFRAGMENT: {
          if ("layout/loginoauthtemplates_devices_fragment_0".equals(tag)) {
            return new LoginoauthtemplatesDevicesFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loginoauthtemplates_devices_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINOAUTHTEMPLATESDEVICESROW: {
          if ("layout/loginoauthtemplates_devices_row_0".equals(tag)) {
            return new LoginoauthtemplatesDevicesRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loginoauthtemplates_devices_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINOAUTHTEMPLATESHOWTOLOGINFRAGMENT: {
          if ("layout/loginoauthtemplates_howtologin_fragment_0".equals(tag)) {
            return new LoginoauthtemplatesHowtologinFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loginoauthtemplates_howtologin_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; no case builds a binding from
    // several views, so null follows.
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
    // Null short-circuits to 0, the same answer as a tag absent from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map, returned as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override()
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override()
  public List<DataBinderMapper> collectDependencies() {
    // Two mappers, both created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralor.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 1, for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all"; convertBrIdToString gives null for any other id.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
     * checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/loginoauthtemplates_devices_fragment_0", R.layout.loginoauthtemplates_devices_fragment);
      sKeys.put("layout/loginoauthtemplates_devices_row_0", R.layout.loginoauthtemplates_devices_row);
      sKeys.put("layout/loginoauthtemplates_howtologin_fragment_0", R.layout.loginoauthtemplates_howtologin_fragment);
    }
  }
}
