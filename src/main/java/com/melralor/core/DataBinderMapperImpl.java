/*
 * Turns Android layout resource ids and root-view tags into the binding objects that wrap inflated
 * views, and answers the reverse lookups the androidx data binding runtime asks of a mapper. A
 * layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a dense index from 1 to 35. The
 * switch in getDataBinder picks the case for that index, and the case compares the view's tag with
 * the tag strings it accepts before constructing the matching binding class. getLayoutId runs the
 * other way, from a tag string back to a layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. All tables are static and are
 * filled in static initializers, so they are complete before any method reads them, and nothing
 * writes to them afterwards.
 */
package com.melralor.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.core.databinding.ActionsMainQrBindingImpl;
import com.melralor.core.databinding.ActivityMainBindingImpl;
import com.melralor.core.databinding.CoreCustomtabWebviewBindingImpl;
import com.melralor.core.databinding.CoreInternalbrowserFragmentBindingImpl;
import com.melralor.core.databinding.CoreInternalbrowserWebviewBindingImpl;
import com.melralor.core.databinding.CoreListStateEmptyBindingImpl;
import com.melralor.core.databinding.CoreListStateErrorBindingImpl;
import com.melralor.core.databinding.CoreListStateFetchingBindingImpl;
import com.melralor.core.databinding.CoreListStateRetryBindingImpl;
import com.melralor.core.databinding.CoreProgressDialogBindingImpl;
import com.melralor.core.databinding.CoreSearchviewBindingImpl;
import com.melralor.core.databinding.CoreSubjectListPopupBindingImpl;
import com.melralor.core.databinding.CoreSubjectListRowBindingImpl;
import com.melralor.core.databinding.CoreUiCancelablePopupBindingImpl;
import com.melralor.core.databinding.CreateDiscardDialogBindingImpl;
import com.melralor.core.databinding.DownalodHelperBindingImpl;
import com.melralor.core.databinding.FilterLayoutViewBindingImpl;
import com.melralor.core.databinding.FilterLayoutViewBindingLandImpl;
import com.melralor.core.databinding.FilterPopupBottomRowCategoryBindingImpl;
import com.melralor.core.databinding.FilterPopupBottomRowItemBindingImpl;
import com.melralor.core.databinding.GalleryBottomBindingImpl;
import com.melralor.core.databinding.GalleryOldTenmplateViewBindingImpl;
import com.melralor.core.databinding.GalleryRowViewBindingImpl;
import com.melralor.core.databinding.GalleryTemplateViewBindingImpl;
import com.melralor.core.databinding.GenericPopupLayoutBindingImpl;
import com.melralor.core.databinding.MoreDetailDialogRowBindingImpl;
import com.melralor.core.databinding.MoreDetailDialogViewBindingImpl;
import com.melralor.core.databinding.MyaccountLayoutViewBindingImpl;
import com.melralor.core.databinding.MyaccountPickerLayoutViewBindingImpl;
import com.melralor.core.databinding.MyaccountPopupBottomRowItemBindingImpl;
import com.melralor.core.databinding.PermissionInfoDialogBindingImpl;
import com.melralor.core.databinding.QrCoreBarcodeCaptureBindingImpl;
import com.melralor.core.databinding.SubjectPickerLayoutViewBindingImpl;
import com.melralor.core.databinding.SubjectsHeaderBlockBindingImpl;
import com.melralor.core.databinding.WebViewFragmentBindingImpl;
import com.melralor.core.databinding.WidgetTemplateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup answers null or 0 when a layout id or tag is not one of those listed here, so a
 * caller can tell "not mine" apart from a real result. A known layout with a bad tag throws
 * instead of answering null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * Keeping 0 out of the range lets getDataBinder treat 0 as "unknown layout" with the single
   * check localizedLayoutId > 0.
   */
  private static final int LAYOUT_ACTIONSMAINQR = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_CORECUSTOMTABWEBVIEW = 3;

  private static final int LAYOUT_COREINTERNALBROWSERFRAGMENT = 4;

  private static final int LAYOUT_COREINTERNALBROWSERWEBVIEW = 5;

  private static final int LAYOUT_CORELISTSTATEEMPTY = 6;

  private static final int LAYOUT_CORELISTSTATEERROR = 7;

  private static final int LAYOUT_CORELISTSTATEFETCHING = 8;

  private static final int LAYOUT_CORELISTSTATERETRY = 9;

  private static final int LAYOUT_COREPROGRESSDIALOG = 10;

  private static final int LAYOUT_CORESEARCHVIEW = 11;

  private static final int LAYOUT_CORESUBJECTLISTPOPUP = 12;

  private static final int LAYOUT_CORESUBJECTLISTROW = 13;

  private static final int LAYOUT_COREUICANCELABLEPOPUP = 14;

  private static final int LAYOUT_CREATEDISCARDDIALOG = 15;

  private static final int LAYOUT_DOWNALODHELPER = 16;

  private static final int LAYOUT_FILTERLAYOUTVIEW = 17;

  private static final int LAYOUT_FILTERPOPUPBOTTOMROWCATEGORY = 18;

  private static final int LAYOUT_FILTERPOPUPBOTTOMROWITEM = 19;

  private static final int LAYOUT_GALLERYBOTTOM = 20;

  private static final int LAYOUT_GALLERYOLDTENMPLATEVIEW = 21;

  private static final int LAYOUT_GALLERYROWVIEW = 22;

  private static final int LAYOUT_GALLERYTEMPLATEVIEW = 23;

  private static final int LAYOUT_GENERICPOPUPLAYOUT = 24;

  private static final int LAYOUT_MOREDETAILDIALOGROW = 25;

  private static final int LAYOUT_MOREDETAILDIALOGVIEW = 26;

  private static final int LAYOUT_MYACCOUNTLAYOUTVIEW = 27;

  private static final int LAYOUT_MYACCOUNTPICKERLAYOUTVIEW = 28;

  private static final int LAYOUT_MYACCOUNTPOPUPBOTTOMROWITEM = 29;

  private static final int LAYOUT_PERMISSIONINFODIALOG = 30;

  private static final int LAYOUT_QRCOREBARCODECAPTURE = 31;

  private static final int LAYOUT_SUBJECTPICKERLAYOUTVIEW = 32;

  private static final int LAYOUT_SUBJECTSHEADERBLOCK = 33;

  private static final int LAYOUT_WEBVIEWFRAGMENT = 34;

  /**
   * The last index equals the number of layouts, 35, which is also the capacity given to the
   * sparse array below and the number of cases in the switch.
   */
  private static final int LAYOUT_WIDGETTEMPLATE = 35;

  /**
   * Keys are R.layout resource ids and values are the indices above. Each layout appears once,
   * even filter_layout_view, whose portrait and landscape variants share one resource id and are
   * told apart later by tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // For example, get(R.layout.actions_main_qr) yields 1, which selects case LAYOUT_ACTIONSMAINQR
    // in getDataBinder; any id not put here yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actions_main_qr, LAYOUT_ACTIONSMAINQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_customtab_webview, LAYOUT_CORECUSTOMTABWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_internalbrowser_fragment, LAYOUT_COREINTERNALBROWSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_internalbrowser_webview, LAYOUT_COREINTERNALBROWSERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_list_state_empty, LAYOUT_CORELISTSTATEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_list_state_error, LAYOUT_CORELISTSTATEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_list_state_fetching, LAYOUT_CORELISTSTATEFETCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_list_state_retry, LAYOUT_CORELISTSTATERETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_progress_dialog, LAYOUT_COREPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_searchview, LAYOUT_CORESEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_subject_list_popup, LAYOUT_CORESUBJECTLISTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_subject_list_row, LAYOUT_CORESUBJECTLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_ui_cancelable_popup, LAYOUT_COREUICANCELABLEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_discard_dialog, LAYOUT_CREATEDISCARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downalod_helper, LAYOUT_DOWNALODHELPER);
    // This layout has only one entry although two binding classes serve it; the switch chooses
    // between them by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_layout_view, LAYOUT_FILTERLAYOUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_popup_bottom_row_category, LAYOUT_FILTERPOPUPBOTTOMROWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_popup_bottom_row_item, LAYOUT_FILTERPOPUPBOTTOMROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_bottom, LAYOUT_GALLERYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_old_tenmplate_view, LAYOUT_GALLERYOLDTENMPLATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_row_view, LAYOUT_GALLERYROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_template_view, LAYOUT_GALLERYTEMPLATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_popup_layout, LAYOUT_GENERICPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_detail_dialog_row, LAYOUT_MOREDETAILDIALOGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_detail_dialog_view, LAYOUT_MOREDETAILDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_layout_view, LAYOUT_MYACCOUNTLAYOUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_picker_layout_view, LAYOUT_MYACCOUNTPICKERLAYOUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_popup_bottom_row_item, LAYOUT_MYACCOUNTPOPUPBOTTOMROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_info_dialog, LAYOUT_PERMISSIONINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_core_barcode_capture, LAYOUT_QRCOREBARCODECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_picker_layout_view, LAYOUT_SUBJECTPICKERLAYOUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_header_block, LAYOUT_SUBJECTSHEADERBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_fragment, LAYOUT_WEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_template, LAYOUT_WIDGETTEMPLATE);
  }

  /**
   * Builds the binding for one inflated root view by mapping resource id to index, index to case,
   * then checking the tag and calling the constructor. An unknown layout id returns null without
   * reading the tag at all, while a known id with a missing or unexpected tag throws rather than
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table comes back as 0, the sparse array's default for missing keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views from layouts not listed here need
      // no tag.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to any variant, so this fails
      // with a RuntimeException instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The table holds only the 35 indices, and each has a case that
      // either returns or throws, so for any positive index the switch is left only by those two
      // routes.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONSMAINQR: {
          // equals is called on the literal, so a tag that is not a String, or a String with other
          // text, fails the match and reaches the throw below; the tag must read exactly
          // layout/actions_main_qr_0.
          if ("layout/actions_main_qr_0".equals(tag)) {
            return new ActionsMainQrBindingImpl(component, view);
          }
          // The message carries the received tag, which shows which layout or variant the view
          // actually came from.
          throw new IllegalArgumentException("The tag for actions_main_qr is invalid. Received: " + tag);
        }
        // Every remaining single-variant case has the same shape: one expected tag of the form
        // layout/<name>_0, one constructor call, and otherwise an IllegalArgumentException naming
        // the layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECUSTOMTABWEBVIEW: {
          if ("layout/core_customtab_webview_0".equals(tag)) {
            return new CoreCustomtabWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_customtab_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_COREINTERNALBROWSERFRAGMENT: {
          if ("layout/core_internalbrowser_fragment_0".equals(tag)) {
            return new CoreInternalbrowserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_internalbrowser_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COREINTERNALBROWSERWEBVIEW: {
          if ("layout/core_internalbrowser_webview_0".equals(tag)) {
            return new CoreInternalbrowserWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_internalbrowser_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_CORELISTSTATEEMPTY: {
          if ("layout/core_list_state_empty_0".equals(tag)) {
            return new CoreListStateEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_list_state_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_CORELISTSTATEERROR: {
          if ("layout/core_list_state_error_0".equals(tag)) {
            return new CoreListStateErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_list_state_error is invalid. Received: " + tag);
        }
        case  LAYOUT_CORELISTSTATEFETCHING: {
          if ("layout/core_list_state_fetching_0".equals(tag)) {
            return new CoreListStateFetchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_list_state_fetching is invalid. Received: " + tag);
        }
        case  LAYOUT_CORELISTSTATERETRY: {
          if ("layout/core_list_state_retry_0".equals(tag)) {
            return new CoreListStateRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_list_state_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_COREPROGRESSDIALOG: {
          if ("layout/core_progress_dialog_0".equals(tag)) {
            return new CoreProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CORESEARCHVIEW: {
          if ("layout/core_searchview_0".equals(tag)) {
            return new CoreSearchviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_searchview is invalid. Received: " + tag);
        }
        case  LAYOUT_CORESUBJECTLISTPOPUP: {
          if ("layout/core_subject_list_popup_0".equals(tag)) {
            return new CoreSubjectListPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_subject_list_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CORESUBJECTLISTROW: {
          if ("layout/core_subject_list_row_0".equals(tag)) {
            return new CoreSubjectListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_subject_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COREUICANCELABLEPOPUP: {
          if ("layout/core_ui_cancelable_popup_0".equals(tag)) {
            return new CoreUiCancelablePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_ui_cancelable_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEDISCARDDIALOG: {
          if ("layout/create_discard_dialog_0".equals(tag)) {
            return new CreateDiscardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_discard_dialog is invalid. Received: " + tag);
        }
        // The tag, the class and the message all use the spelling downalod exactly; changing it in
        // one place but not the others makes this case throw for a view that used to bind.
        case  LAYOUT_DOWNALODHELPER: {
          if ("layout/downalod_helper_0".equals(tag)) {
            return new DownalodHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for downalod_helper is invalid. Received: " + tag);
        }
        // The only layout here with two accepted tags, because it has a variant under layout-land
        // as well as under layout.
        case  LAYOUT_FILTERLAYOUTVIEW: {
          // This tag is tested first, but the two tags differ, so the order does not change which
          // class is built; a tag matching neither throws after both checks.
          if ("layout-land/filter_layout_view_0".equals(tag)) {
            // The landscape tag yields FilterLayoutViewBindingLandImpl, a different class from the
            // portrait FilterLayoutViewBindingImpl, although both are reached through the same
            // layout id and the same index, 17.
            return new FilterLayoutViewBindingLandImpl(component, view);
          }
          if ("layout/filter_layout_view_0".equals(tag)) {
            return new FilterLayoutViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_layout_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERPOPUPBOTTOMROWCATEGORY: {
          if ("layout/filter_popup_bottom_row_category_0".equals(tag)) {
            return new FilterPopupBottomRowCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_popup_bottom_row_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERPOPUPBOTTOMROWITEM: {
          if ("layout/filter_popup_bottom_row_item_0".equals(tag)) {
            return new FilterPopupBottomRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_popup_bottom_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYBOTTOM: {
          if ("layout/gallery_bottom_0".equals(tag)) {
            return new GalleryBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_bottom is invalid. Received: " + tag);
        }
        // The spelling tenmplate must match across the tag string, the class name and the lookup
        // table entry for this case to bind.
        case  LAYOUT_GALLERYOLDTENMPLATEVIEW: {
          if ("layout/gallery_old_tenmplate_view_0".equals(tag)) {
            return new GalleryOldTenmplateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_old_tenmplate_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYROWVIEW: {
          if ("layout/gallery_row_view_0".equals(tag)) {
            return new GalleryRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYTEMPLATEVIEW: {
          if ("layout/gallery_template_view_0".equals(tag)) {
            return new GalleryTemplateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_template_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICPOPUPLAYOUT: {
          if ("layout/generic_popup_layout_0".equals(tag)) {
            return new GenericPopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_popup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREDETAILDIALOGROW: {
          if ("layout/more_detail_dialog_row_0".equals(tag)) {
            return new MoreDetailDialogRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_detail_dialog_row is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREDETAILDIALOGVIEW: {
          if ("layout/more_detail_dialog_view_0".equals(tag)) {
            return new MoreDetailDialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_detail_dialog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTLAYOUTVIEW: {
          if ("layout/myaccount_layout_view_0".equals(tag)) {
            return new MyaccountLayoutViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_layout_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTPICKERLAYOUTVIEW: {
          if ("layout/myaccount_picker_layout_view_0".equals(tag)) {
            return new MyaccountPickerLayoutViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_picker_layout_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTPOPUPBOTTOMROWITEM: {
          if ("layout/myaccount_popup_bottom_row_item_0".equals(tag)) {
            return new MyaccountPopupBottomRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_popup_bottom_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONINFODIALOG: {
          if ("layout/permission_info_dialog_0".equals(tag)) {
            return new PermissionInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCOREBARCODECAPTURE: {
          if ("layout/qr_core_barcode_capture_0".equals(tag)) {
            return new QrCoreBarcodeCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_core_barcode_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBJECTPICKERLAYOUTVIEW: {
          if ("layout/subject_picker_layout_view_0".equals(tag)) {
            return new SubjectPickerLayoutViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subject_picker_layout_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBJECTSHEADERBLOCK: {
          if ("layout/subjects_header_block_0".equals(tag)) {
            return new SubjectsHeaderBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subjects_header_block is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWFRAGMENT: {
          if ("layout/web_view_fragment_0".equals(tag)) {
            return new WebViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_fragment is invalid. Received: " + tag);
        }
        // Index 35 is the highest value in the table. Adding a layout needs a new constant, a
        // table entry, a case with its tag and a tag entry in InnerLayoutIdLookup; without them
        // the new layout either returns null or throws.
        case  LAYOUT_WIDGETTEMPLATE: {
          if ("layout/widget_template_0".equals(tag)) {
            return new WidgetTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_template is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in the table, since every case above returns or
    // throws.
    return null;
  }

  /**
   * Handles a layout inflated as several root views. A null or empty array returns null, and for a
   * known layout it reads the first view's tag and throws if that is null. Every other input also
   * returns null, since no layout listed here has a case in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout with a non-null tag still ends here with null, as does any unknown layout id.
    return null;
  }

  /**
   * Maps a root-view tag string back to its layout resource id, with 0 meaning "not found", the
   * same value the internal sparse lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Both filter_layout_view tags, layout/filter_layout_view_0 and
    // layout-land/filter_layout_view_0, return R.layout.filter_layout_view here, so this direction
    // does not keep which variant the tag named.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a variable id, or null for any id other than 0, since SparseArray.get
   * yields null for absent keys and the table holds a single entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers this one points to. A new list holding a new instance of the
   * base-adapters mapper is built on every call, so a caller's changes to one result do not reach
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built when sKeys is first read, by Java's rules for class
   * initialization, rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to the name _all; no other id has a name in this mapper.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, likewise initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map holds 36 entries for 35 layouts, because filter_layout_view contributes both its
     * portrait and its landscape tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // These strings must match the tags tested in getDataBinder character for character; a tag
      // accepted there but missing here makes getLayoutId return 0 for it.
      sKeys.put("layout/actions_main_qr_0", R.layout.actions_main_qr);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/core_customtab_webview_0", R.layout.core_customtab_webview);
      sKeys.put("layout/core_internalbrowser_fragment_0", R.layout.core_internalbrowser_fragment);
      sKeys.put("layout/core_internalbrowser_webview_0", R.layout.core_internalbrowser_webview);
      sKeys.put("layout/core_list_state_empty_0", R.layout.core_list_state_empty);
      sKeys.put("layout/core_list_state_error_0", R.layout.core_list_state_error);
      sKeys.put("layout/core_list_state_fetching_0", R.layout.core_list_state_fetching);
      sKeys.put("layout/core_list_state_retry_0", R.layout.core_list_state_retry);
      sKeys.put("layout/core_progress_dialog_0", R.layout.core_progress_dialog);
      sKeys.put("layout/core_searchview_0", R.layout.core_searchview);
      sKeys.put("layout/core_subject_list_popup_0", R.layout.core_subject_list_popup);
      sKeys.put("layout/core_subject_list_row_0", R.layout.core_subject_list_row);
      sKeys.put("layout/core_ui_cancelable_popup_0", R.layout.core_ui_cancelable_popup);
      sKeys.put("layout/create_discard_dialog_0", R.layout.create_discard_dialog);
      sKeys.put("layout/downalod_helper_0", R.layout.downalod_helper);
      // Two keys with the same value: the landscape and portrait tags of filter_layout_view both
      // resolve to one resource id.
      sKeys.put("layout-land/filter_layout_view_0", R.layout.filter_layout_view);
      sKeys.put("layout/filter_layout_view_0", R.layout.filter_layout_view);
      sKeys.put("layout/filter_popup_bottom_row_category_0", R.layout.filter_popup_bottom_row_category);
      sKeys.put("layout/filter_popup_bottom_row_item_0", R.layout.filter_popup_bottom_row_item);
      sKeys.put("layout/gallery_bottom_0", R.layout.gallery_bottom);
      sKeys.put("layout/gallery_old_tenmplate_view_0", R.layout.gallery_old_tenmplate_view);
      sKeys.put("layout/gallery_row_view_0", R.layout.gallery_row_view);
      sKeys.put("layout/gallery_template_view_0", R.layout.gallery_template_view);
      sKeys.put("layout/generic_popup_layout_0", R.layout.generic_popup_layout);
      sKeys.put("layout/more_detail_dialog_row_0", R.layout.more_detail_dialog_row);
      sKeys.put("layout/more_detail_dialog_view_0", R.layout.more_detail_dialog_view);
      sKeys.put("layout/myaccount_layout_view_0", R.layout.myaccount_layout_view);
      sKeys.put("layout/myaccount_picker_layout_view_0", R.layout.myaccount_picker_layout_view);
      sKeys.put("layout/myaccount_popup_bottom_row_item_0", R.layout.myaccount_popup_bottom_row_item);
      sKeys.put("layout/permission_info_dialog_0", R.layout.permission_info_dialog);
      sKeys.put("layout/qr_core_barcode_capture_0", R.layout.qr_core_barcode_capture);
      sKeys.put("layout/subject_picker_layout_view_0", R.layout.subject_picker_layout_view);
      sKeys.put("layout/subjects_header_block_0", R.layout.subjects_header_block);
      sKeys.put("layout/web_view_fragment_0", R.layout.web_view_fragment);
      // Last of the 36 entries; nothing writes to the map after this block.
      sKeys.put("layout/widget_template_0", R.layout.widget_template);
    }
  }
}
