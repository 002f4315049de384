/*
 * Maps layout resource ids and root-view tags to the binding classes of nine data-bound layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local index from 1 to 9. getDataBinder
 * switches on that index, checks that the root view's tag is the expected "layout/<name>_0"
 * string, and constructs the matching binding. getLayoutId goes the other way, from tag to
 * resource id, and convertBrIdToString turns a variable id into its name, both through lazily
 * built tables. collectDependencies returns two further mappers.
 */
package com.melralor.email;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.email.R;
import com.melralor.email.databinding.EmailAttachmentRowBindingImpl;
import com.melralor.email.databinding.EmailComposeDetailBindingImpl;
import com.melralor.email.databinding.EmailDetailBindingImpl;
import com.melralor.email.databinding.EmailGoToListBindingImpl;
import com.melralor.email.databinding.EmailListBindingImpl;
import com.melralor.email.databinding.EmailNoDataBindingImpl;
import com.melralor.email.databinding.EmailWidgetViewBindingImpl;
import com.melralor.email.databinding.MessageDetailInfoDialogBindingImpl;
import com.melralor.email.databinding.OutlookLoginFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a layout
   * not handled here.
   */
  private static final int LAYOUT_EMAILATTACHMENTROW = 1;

  private static final int LAYOUT_EMAILCOMPOSEDETAIL = 2;

  private static final int LAYOUT_EMAILDETAIL = 3;

  private static final int LAYOUT_EMAILGOTOLIST = 4;

  private static final int LAYOUT_EMAILLIST = 5;

  private static final int LAYOUT_EMAILNODATA = 6;

  private static final int LAYOUT_EMAILWIDGETVIEW = 7;

  private static final int LAYOUT_MESSAGEDETAILINFODIALOG = 8;

  private static final int LAYOUT_OUTLOOKLOGINFRAGMENT = 9;

  /**
   * Capacity 9 matches the nine puts in the static block; each value is one of the constants
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_attachment_row, LAYOUT_EMAILATTACHMENTROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_compose_detail, LAYOUT_EMAILCOMPOSEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_detail, LAYOUT_EMAILDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_go_to_list, LAYOUT_EMAILGOTOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_list, LAYOUT_EMAILLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_no_data, LAYOUT_EMAILNODATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_widget_view, LAYOUT_EMAILWIDGETVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_detail_info_dialog, LAYOUT_MESSAGEDETAILINFODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.outlook_login_fragment, LAYOUT_OUTLOOKLOGINFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.email_list gives 5, the switch takes case LAYOUT_EMAILLIST, and a
    // tag of "layout/email_list_0" yields an EmailListBindingImpl. Any id not in the table gives
    // 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EMAILATTACHMENTROW: {
          // A present but different tag throws IllegalArgumentException with the received value;
          // the same pattern holds in every case below.
          if ("layout/email_attachment_row_0".equals(tag)) {
            return new EmailAttachmentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_attachment_row is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILCOMPOSEDETAIL: {
          if ("layout/email_compose_detail_0".equals(tag)) {
            return new EmailComposeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_compose_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILDETAIL: {
          if ("layout/email_detail_0".equals(tag)) {
            return new EmailDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILGOTOLIST: {
          if ("layout/email_go_to_list_0".equals(tag)) {
            return new EmailGoToListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_go_to_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILLIST: {
          if ("layout/email_list_0".equals(tag)) {
            return new EmailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILNODATA: {
          if ("layout/email_no_data_0".equals(tag)) {
            return new EmailNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILWIDGETVIEW: {
          if ("layout/email_widget_view_0".equals(tag)) {
            return new EmailWidgetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_widget_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEDETAILINFODIALOG: {
          if ("layout/message_detail_info_dialog_0".equals(tag)) {
            return new MessageDetailInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_detail_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OUTLOOKLOGINFRAGMENT: {
          if ("layout/outlook_login_fragment_0".equals(tag)) {
            return new OutlookLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outlook_login_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup, and views[0] is read only after this
    // check guarantees at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked and no binding is built, so every
    // call ends with null or the missing-tag exception.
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
    // A null tag returns 0, the same result as a tag not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only key 0, "_all", is registered, matching BR._all, so every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two mappers added; they are returned in this order, with the base
    // adapters mapper first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it, and runs its static block, on the first access to sKeys, so
   * the table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily in the same way on the first getLayoutId call. Its keys are the exact tag strings
   * getDataBinder compares, so a new layout needs an entry here, in INTERNAL_LAYOUT_ID_LOOKUP, a
   * constant and a switch case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/email_attachment_row_0", com.melralor.email.R.layout.email_attachment_row);
      sKeys.put("layout/email_compose_detail_0", com.melralor.email.R.layout.email_compose_detail);
      sKeys.put("layout/email_detail_0", com.melralor.email.R.layout.email_detail);
      sKeys.put("layout/email_go_to_list_0", com.melralor.email.R.layout.email_go_to_list);
      sKeys.put("layout/email_list_0", com.melralor.email.R.layout.email_list);
      sKeys.put("layout/email_no_data_0", com.melralor.email.R.layout.email_no_data);
      sKeys.put("layout/email_widget_view_0", com.melralor.email.R.layout.email_widget_view);
      sKeys.put("layout/message_detail_info_dialog_0", com.melralor.email.R.layout.message_detail_info_dialog);
      sKeys.put("layout/outlook_login_fragment_0", com.melralor.email.R.layout.outlook_login_fragment);
    }
  }
}
