/*
 * Maps this module's layouts to generated binding classes in two steps. A static table turns a
 * layout resource id into a small local index, and a switch on that index checks the root view's
 * tag before constructing the binding. A reverse table turns a tag back into a layout resource id,
 * and a one-entry table names binding id 0. Layout ids not in the table, and view arrays, give
 * null.
 */
package com.melralor.attendance;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.attendance.databinding.AttendanceDetailNodataBindingImpl;
import com.melralor.attendance.databinding.AttendanceDetailWidgetViewBindingImpl;
import com.melralor.attendance.databinding.AttendanceStudentListDetailRowBindingImpl;
import com.melralor.attendance.databinding.AttendanceStudentSummaryFragmentViewBindingImpl;
import com.melralor.attendance.databinding.DialogAttendanceViewBindingImpl;
import com.melralor.attendance.databinding.FragmentAttendanceListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's six data-binding layouts: a layout resource id plus the root view's tag
 * gives a binding class, and a tag gives the layout id. Other layouts are left to the mappers
 * returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ATTENDANCEDETAILNODATA = 1;

  private static final int LAYOUT_ATTENDANCEDETAILWIDGETVIEW = 2;

  private static final int LAYOUT_ATTENDANCESTUDENTLISTDETAILROW = 3;

  private static final int LAYOUT_ATTENDANCESTUDENTSUMMARYFRAGMENTVIEW = 4;

  private static final int LAYOUT_DIALOGATTENDANCEVIEW = 5;

  private static final int LAYOUT_FRAGMENTATTENDANCELIST = 6;

  /**
   * Capacity 6 matches the six layouts. Adding a layout takes a new constant, an entry here, a
   * switch case and an entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_detail_nodata, LAYOUT_ATTENDANCEDETAILNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_detail_widget_view, LAYOUT_ATTENDANCEDETAILWIDGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_student_list_detail_row, LAYOUT_ATTENDANCESTUDENTLISTDETAILROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_student_summary_fragment_view, LAYOUT_ATTENDANCESTUDENTSUMMARYFRAGMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_attendance_view, LAYOUT_DIALOGATTENDANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendance_list, LAYOUT_FRAGMENTATTENDANCELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an unlisted layout id gives 0, the check fails, and the method returns null without
    // reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a listed layout must carry a tag such as "layout/fragment_attendance_list_0".
      // An untagged root is an error, not a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ATTENDANCEDETAILNODATA: {
          // The tag must match exactly. A listed layout whose root tag differs throws
          // IllegalArgumentException instead of returning null.
          if ("layout/attendance_detail_nodata_0".equals(tag)) {
            return new AttendanceDetailNodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_detail_nodata is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCEDETAILWIDGETVIEW: {
          if ("layout/attendance_detail_widget_view_0".equals(tag)) {
            return new AttendanceDetailWidgetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_detail_widget_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCESTUDENTLISTDETAILROW: {
          if ("layout/attendance_student_list_detail_row_0".equals(tag)) {
            return new AttendanceStudentListDetailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_student_list_detail_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDANCESTUDENTSUMMARYFRAGMENTVIEW: {
          if ("layout/attendance_student_summary_fragment_view_0".equals(tag)) {
            return new AttendanceStudentSummaryFragmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_student_summary_fragment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGATTENDANCEVIEW: {
          if ("layout/dialog_attendance_view_0".equals(tag)) {
            return new DialogAttendanceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attendance_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENDANCELIST: {
          if ("layout/fragment_attendance_list_0".equals(tag)) {
            return new FragmentAttendanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * None of these layouts is bound from a view array, so null is returned for empty and non-empty
   * arrays alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and any unknown tag both give 0, the value for "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, as "_all". SparseArray.get returns null for every other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There are two dependency mappers: the data binding base adapters and the core module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so its table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the root tags that getDataBinder checks, and values are the matching layout resource
   * ids. getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/attendance_detail_nodata_0", R.layout.attendance_detail_nodata);
      sKeys.put("layout/attendance_detail_widget_view_0", R.layout.attendance_detail_widget_view);
      sKeys.put("layout/attendance_student_list_detail_row_0", R.layout.attendance_student_list_detail_row);
      sKeys.put("layout/attendance_student_summary_fragment_view_0", R.layout.attendance_student_summary_fragment_view);
      sKeys.put("layout/dialog_attendance_view_0", R.layout.dialog_attendance_view);
      sKeys.put("layout/fragment_attendance_list_0", R.layout.fragment_attendance_list);
    }
  }
}
