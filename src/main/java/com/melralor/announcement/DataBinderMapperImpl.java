/*
 * Maps the announcement module's layout resource ids and root-view tags to their data binding
 * classes. A static block fills INTERNAL_LAYOUT_ID_LOOKUP, which translates each R.layout id into
 * a local constant from 1 to 20. getDataBinder uses that constant to pick a case, checks the root
 * view's tag against the expected "layout/<name>_0" string, and constructs the matching binding.
 * getLayoutId goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup.
 * collectDependencies supplies two further mappers that the data binding library can consult for
 * layouts this class does not know. Every table is static, filled once at class initialization and
 * only read afterwards.
 */
package com.melralor.announcement;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.announcement.databinding.AnnoucementNoDataBindingImpl;
import com.melralor.announcement.databinding.AnnouncementAttachmentBlockBindingImpl;
import com.melralor.announcement.databinding.AnnouncementAttachmentRowBindingImpl;
import com.melralor.announcement.databinding.AnnouncementDashboardWidgetBindingImpl;
import com.melralor.announcement.databinding.AnnouncementDetailSubcategoryItemBindingImpl;
import com.melralor.announcement.databinding.AnnouncementDetailWidgetViewBindingImpl;
import com.melralor.announcement.databinding.AnnouncementGalleryRowBindingImpl;
import com.melralor.announcement.databinding.AnnouncementHeaderBlockBindingImpl;
import com.melralor.announcement.databinding.AnnouncementMoreInfoBlockBindingImpl;
import com.melralor.announcement.databinding.AnnouncementMoreInfoPopUpBindingImpl;
import com.melralor.announcement.databinding.AnnouncementRowWithImageBindingImpl;
import com.melralor.announcement.databinding.AnnouncementSubjectRowBindingImpl;
import com.melralor.announcement.databinding.AnnouncementsCreateAnnouncementLayoutBindingImpl;
import com.melralor.announcement.databinding.AnnouncementsMoreInfoPopupBindingImpl;
import com.melralor.announcement.databinding.AnnouncementsSubcategoryChipBindingImpl;
import com.melralor.announcement.databinding.FragmentAnnouncementCreateBindingImpl;
import com.melralor.announcement.databinding.FragmentAnnouncementDetailBindingImpl;
import com.melralor.announcement.databinding.FragmentAnnouncementListBindingImpl;
import com.melralor.announcement.databinding.GoToAnnouncementListBindingImpl;
import com.melralor.announcement.databinding.GoToAnnouncementListFromSubjectWidgetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper for this module's layouts; for any layout id it does not recognize, each
 * lookup method returns null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants are all positive and distinct, because getDataBinder reads 0 from the
   * lookup as "not a layout of this module"; each value must match exactly one case label in the
   * switch below.
   */
  private static final int LAYOUT_ANNOUCEMENTNODATA = 1;

  private static final int LAYOUT_ANNOUNCEMENTATTACHMENTBLOCK = 2;

  private static final int LAYOUT_ANNOUNCEMENTATTACHMENTROW = 3;

  private static final int LAYOUT_ANNOUNCEMENTDASHBOARDWIDGET = 4;

  private static final int LAYOUT_ANNOUNCEMENTDETAILSUBCATEGORYITEM = 5;

  private static final int LAYOUT_ANNOUNCEMENTDETAILWIDGETVIEW = 6;

  private static final int LAYOUT_ANNOUNCEMENTGALLERYROW = 7;

  private static final int LAYOUT_ANNOUNCEMENTHEADERBLOCK = 8;

  private static final int LAYOUT_ANNOUNCEMENTMOREINFOBLOCK = 9;

  private static final int LAYOUT_ANNOUNCEMENTMOREINFOPOPUP = 10;

  private static final int LAYOUT_ANNOUNCEMENTROWWITHIMAGE = 11;

  private static final int LAYOUT_ANNOUNCEMENTSUBJECTROW = 12;

  private static final int LAYOUT_ANNOUNCEMENTSCREATEANNOUNCEMENTLAYOUT = 13;

  private static final int LAYOUT_ANNOUNCEMENTSMOREINFOPOPUP = 14;

  private static final int LAYOUT_ANNOUNCEMENTSSUBCATEGORYCHIP = 15;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTCREATE = 16;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTDETAIL = 17;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTLIST = 18;

  private static final int LAYOUT_GOTOANNOUNCEMENTLIST = 19;

  private static final int LAYOUT_GOTOANNOUNCEMENTLISTFROMSUBJECTWIDGET = 20;

  /**
   * Keyed by R.layout id with a local constant as value; the initial capacity of 20 equals the
   * number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each line pairs one R.layout id with its local constant. A new layout needs three matching
    // edits: an entry here, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.annoucement_no_data, LAYOUT_ANNOUCEMENTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_attachment_block, LAYOUT_ANNOUNCEMENTATTACHMENTBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_attachment_row, LAYOUT_ANNOUNCEMENTATTACHMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_dashboard_widget, LAYOUT_ANNOUNCEMENTDASHBOARDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_detail_subcategory_item, LAYOUT_ANNOUNCEMENTDETAILSUBCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_detail_widget_view, LAYOUT_ANNOUNCEMENTDETAILWIDGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_gallery_row, LAYOUT_ANNOUNCEMENTGALLERYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_header_block, LAYOUT_ANNOUNCEMENTHEADERBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_more_info_block, LAYOUT_ANNOUNCEMENTMOREINFOBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_more_info_pop_up, LAYOUT_ANNOUNCEMENTMOREINFOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_row_with_image, LAYOUT_ANNOUNCEMENTROWWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcement_subject_row, LAYOUT_ANNOUNCEMENTSUBJECTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcements_create_announcement_layout, LAYOUT_ANNOUNCEMENTSCREATEANNOUNCEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcements_more_info_popup, LAYOUT_ANNOUNCEMENTSMOREINFOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.announcements_subcategory_chip, LAYOUT_ANNOUNCEMENTSSUBCATEGORYCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.fragment_announcement_create, LAYOUT_FRAGMENTANNOUNCEMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.fragment_announcement_detail, LAYOUT_FRAGMENTANNOUNCEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.fragment_announcement_list, LAYOUT_FRAGMENTANNOUNCEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.go_to_announcement_list, LAYOUT_GOTOANNOUNCEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melralor.announcement.R.layout.go_to_announcement_list_from_subject_widget, LAYOUT_GOTOANNOUNCEMENTLISTFROMSUBJECTWIDGET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from another module yields 0.
    // It skips the whole block and reaches the null return, which leaves that layout to another
    // mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A missing tag means the
      // view was not inflated from one of these binding layouts, and that is reported as a
      // RuntimeException rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch selects a case by local constant and then requires the exact tag string for
      // that layout. For example, R.layout.announcement_gallery_row maps to 7, and case 7 accepts
      // only "layout/announcement_gallery_row_0". Any other tag, even one naming a different
      // layout of this module, throws IllegalArgumentException with the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ANNOUCEMENTNODATA: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and reaches the IllegalArgumentException below instead of causing a
          // ClassCastException.
          if ("layout/annoucement_no_data_0".equals(tag)) {
            return new AnnoucementNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for annoucement_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTATTACHMENTBLOCK: {
          if ("layout/announcement_attachment_block_0".equals(tag)) {
            return new AnnouncementAttachmentBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_attachment_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTATTACHMENTROW: {
          if ("layout/announcement_attachment_row_0".equals(tag)) {
            return new AnnouncementAttachmentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_attachment_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTDASHBOARDWIDGET: {
          if ("layout/announcement_dashboard_widget_0".equals(tag)) {
            return new AnnouncementDashboardWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_dashboard_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTDETAILSUBCATEGORYITEM: {
          if ("layout/announcement_detail_subcategory_item_0".equals(tag)) {
            return new AnnouncementDetailSubcategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_detail_subcategory_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTDETAILWIDGETVIEW: {
          if ("layout/announcement_detail_widget_view_0".equals(tag)) {
            return new AnnouncementDetailWidgetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_detail_widget_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTGALLERYROW: {
          if ("layout/announcement_gallery_row_0".equals(tag)) {
            return new AnnouncementGalleryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_gallery_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTHEADERBLOCK: {
          if ("layout/announcement_header_block_0".equals(tag)) {
            return new AnnouncementHeaderBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_header_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTMOREINFOBLOCK: {
          if ("layout/announcement_more_info_block_0".equals(tag)) {
            return new AnnouncementMoreInfoBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_more_info_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTMOREINFOPOPUP: {
          if ("layout/announcement_more_info_pop_up_0".equals(tag)) {
            return new AnnouncementMoreInfoPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_more_info_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTROWWITHIMAGE: {
          if ("layout/announcement_row_with_image_0".equals(tag)) {
            return new AnnouncementRowWithImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_row_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTSUBJECTROW: {
          if ("layout/announcement_subject_row_0".equals(tag)) {
            return new AnnouncementSubjectRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_subject_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTSCREATEANNOUNCEMENTLAYOUT: {
          if ("layout/announcements_create_announcement_layout_0".equals(tag)) {
            return new AnnouncementsCreateAnnouncementLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcements_create_announcement_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTSMOREINFOPOPUP: {
          if ("layout/announcements_more_info_popup_0".equals(tag)) {
            return new AnnouncementsMoreInfoPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcements_more_info_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTSSUBCATEGORYCHIP: {
          if ("layout/announcements_subcategory_chip_0".equals(tag)) {
            return new AnnouncementsSubcategoryChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcements_subcategory_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTCREATE: {
          if ("layout/fragment_announcement_create_0".equals(tag)) {
            return new FragmentAnnouncementCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTDETAIL: {
          if ("layout/fragment_announcement_detail_0".equals(tag)) {
            return new FragmentAnnouncementDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTLIST: {
          if ("layout/fragment_announcement_list_0".equals(tag)) {
            return new FragmentAnnouncementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GOTOANNOUNCEMENTLIST: {
          if ("layout/go_to_announcement_list_0".equals(tag)) {
            return new GoToAnnouncementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for go_to_announcement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GOTOANNOUNCEMENTLISTFROMSUBJECTWIDGET: {
          if ("layout/go_to_announcement_list_from_subject_widget_0".equals(tag)) {
            return new GoToAnnouncementListFromSubjectWidgetBindingImpl(component, view);
          }
          // The message built here includes the layout name and the tag that was received, which
          // makes a tag set by unrelated code easy to spot.
          throw new IllegalArgumentException("The tag for go_to_announcement_list_from_subject_widget is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this mapper, since every matched case either
    // returns or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. Only the first view's tag is checked,
   * and a null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is safe to index here because the length check above has already returned for an
      // empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so a known layout id with a tagged first view still ends
      // at the null return below; only the missing-tag path throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup, and 0 is the same result that getDataBinder's
    // lookup uses for "unknown".
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, which maps to 0 here instead of failing when
    // unboxed. For example, "layout/fragment_announcement_list_0" returns
    // R.layout.fragment_announcement_list, while "layout/fragment_announcement_list_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so every id except 0 returns null; 0 returns
    // "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the base adapters mapper first and then the core module's mapper. The
    // capacity of 2 matches the two adds, and a new instance of each is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested static class it is initialized only when sKeys is
   * first read, which here happens on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry; a new id needs both a put here and a capacity change to avoid
     * growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, initialized lazily on the first getLayoutId call
   * with a non-null tag. Its keys must match, character for character, the literals compared in
   * getDataBinder, or a tag accepted in one direction would be unknown in the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 20 matches the twenty entries below; HashMap may still resize before that count
     * because of its load factor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is the layout name wrapped as "layout/<name>_0" and maps to the same R.layout id
      // used in INTERNAL_LAYOUT_ID_LOOKUP, so looking up a tag here and then resolving the id in
      // getDataBinder comes back to the same case.
      sKeys.put("layout/annoucement_no_data_0", com.melralor.announcement.R.layout.annoucement_no_data);
      sKeys.put("layout/announcement_attachment_block_0", com.melralor.announcement.R.layout.announcement_attachment_block);
      sKeys.put("layout/announcement_attachment_row_0", com.melralor.announcement.R.layout.announcement_attachment_row);
      sKeys.put("layout/announcement_dashboard_widget_0", com.melralor.announcement.R.layout.announcement_dashboard_widget);
      sKeys.put("layout/announcement_detail_subcategory_item_0", com.melralor.announcement.R.layout.announcement_detail_subcategory_item);
      sKeys.put("layout/announcement_detail_widget_view_0", com.melralor.announcement.R.layout.announcement_detail_widget_view);
      sKeys.put("layout/announcement_gallery_row_0", com.melralor.announcement.R.layout.announcement_gallery_row);
      sKeys.put("layout/announcement_header_block_0", com.melralor.announcement.R.layout.announcement_header_block);
      sKeys.put("layout/announcement_more_info_block_0", com.melralor.announcement.R.layout.announcement_more_info_block);
      sKeys.put("layout/announcement_more_info_pop_up_0", com.melralor.announcement.R.layout.announcement_more_info_pop_up);
      sKeys.put("layout/announcement_row_with_image_0", com.melralor.announcement.R.layout.announcement_row_with_image);
      sKeys.put("layout/announcement_subject_row_0", com.melralor.announcement.R.layout.announcement_subject_row);
      sKeys.put("layout/announcements_create_announcement_layout_0", com.melralor.announcement.R.layout.announcements_create_announcement_layout);
      sKeys.put("layout/announcements_more_info_popup_0", com.melralor.announcement.R.layout.announcements_more_info_popup);
      sKeys.put("layout/announcements_subcategory_chip_0", com.melralor.announcement.R.layout.announcements_subcategory_chip);
      sKeys.put("layout/fragment_announcement_create_0", com.melralor.announcement.R.layout.fragment_announcement_create);
      sKeys.put("layout/fragment_announcement_detail_0", com.melralor.announcement.R.layout.fragment_announcement_detail);
      sKeys.put("layout/fragment_announcement_list_0", com.melralor.announcement.R.layout.fragment_announcement_list);
      sKeys.put("layout/go_to_announcement_list_0", com.melralor.announcement.R.layout.go_to_announcement_list);
      sKeys.put("layout/go_to_announcement_list_from_subject_widget_0", com.melralor.announcement.R.layout.go_to_announcement_list_from_subject_widget);
    }
  }
}
