/*
 * Maps layout resource ids of the news module to their data-binding classes. A static table turns
 * each R.layout id into a local number from 1 to 13. getDataBinder uses that number to pick a
 * case, checks the root view's tag string, and constructs the matching binding. Layouts that are
 * not in the table return null. Two nested lookup classes handle the reverse mappings, from tag to
 * layout id and from variable id to name. collectDependencies names the mappers of the base
 * adapters library and the core module.
 */
package com.melralor.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melralor.news.databinding.FragmentNewsListBindingImpl;
import com.melralor.news.databinding.GoToNewsListBindingImpl;
import com.melralor.news.databinding.GoToNewsListFromSubjectWidgetBindingImpl;
import com.melralor.news.databinding.NewsAttachmentBlockBindingImpl;
import com.melralor.news.databinding.NewsAttachmentRowBindingImpl;
import com.melralor.news.databinding.NewsDashboardWidgetBindingImpl;
import com.melralor.news.databinding.NewsDetailWidgetViewBindingImpl;
import com.melralor.news.databinding.NewsGalleryRowBindingImpl;
import com.melralor.news.databinding.NewsHeaderBlockBindingImpl;
import com.melralor.news.databinding.NewsMoreInfoBlockBindingImpl;
import com.melralor.news.databinding.NewsMoreInfoPopUpBindingImpl;
import com.melralor.news.databinding.NewsRowWithImageBindingImpl;
import com.melralor.news.databinding.SubcategoryChipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
 * "not a layout of this module".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTNEWSLIST = 1;

  private static final int LAYOUT_GOTONEWSLIST = 2;

  private static final int LAYOUT_GOTONEWSLISTFROMSUBJECTWIDGET = 3;

  private static final int LAYOUT_NEWSATTACHMENTBLOCK = 4;

  private static final int LAYOUT_NEWSATTACHMENTROW = 5;

  private static final int LAYOUT_NEWSDASHBOARDWIDGET = 6;

  private static final int LAYOUT_NEWSDETAILWIDGETVIEW = 7;

  private static final int LAYOUT_NEWSGALLERYROW = 8;

  private static final int LAYOUT_NEWSHEADERBLOCK = 9;

  private static final int LAYOUT_NEWSMOREINFOBLOCK = 10;

  private static final int LAYOUT_NEWSMOREINFOPOPUP = 11;

  private static final int LAYOUT_NEWSROWWITHIMAGE = 12;

  private static final int LAYOUT_SUBCATEGORYCHIP = 13;

  /**
   * Keyed by R.layout id with the local LAYOUT_ constants as values, so the switch below can use
   * small fixed case labels instead of resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.go_to_news_list, LAYOUT_GOTONEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.go_to_news_list_from_subject_widget, LAYOUT_GOTONEWSLISTFROMSUBJECTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_attachment_block, LAYOUT_NEWSATTACHMENTBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_attachment_row, LAYOUT_NEWSATTACHMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_dashboard_widget, LAYOUT_NEWSDASHBOARDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_widget_view, LAYOUT_NEWSDETAILWIDGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_gallery_row, LAYOUT_NEWSGALLERYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_header_block, LAYOUT_NEWSHEADERBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_more_info_block, LAYOUT_NEWSMOREINFOBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_more_info_pop_up, LAYOUT_NEWSMOREINFOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_row_with_image, LAYOUT_NEWSROWWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subcategory_chip, LAYOUT_SUBCATEGORYCHIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside this module the lookup yields 0, the guard fails, and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must already be on the inflated root. A missing tag throws RuntimeException before
      // the switch, whatever the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTNEWSLIST: {
          // Only the exact tag ending in _0 is accepted. Any other string, for example
          // layout/fragment_news_list_1, reaches the IllegalArgumentException below with the
          // received tag in its message.
          if ("layout/fragment_news_list_0".equals(tag)) {
            return new FragmentNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GOTONEWSLIST: {
          if ("layout/go_to_news_list_0".equals(tag)) {
            return new GoToNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for go_to_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GOTONEWSLISTFROMSUBJECTWIDGET: {
          if ("layout/go_to_news_list_from_subject_widget_0".equals(tag)) {
            return new GoToNewsListFromSubjectWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for go_to_news_list_from_subject_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSATTACHMENTBLOCK: {
          if ("layout/news_attachment_block_0".equals(tag)) {
            return new NewsAttachmentBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_attachment_block is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSATTACHMENTROW: {
          if ("layout/news_attachment_row_0".equals(tag)) {
            return new NewsAttachmentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_attachment_row is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDASHBOARDWIDGET: {
          if ("layout/news_dashboard_widget_0".equals(tag)) {
            return new NewsDashboardWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_dashboard_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILWIDGETVIEW: {
          if ("layout/news_detail_widget_view_0".equals(tag)) {
            return new NewsDetailWidgetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_widget_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSGALLERYROW: {
          if ("layout/news_gallery_row_0".equals(tag)) {
            return new NewsGalleryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_gallery_row is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSHEADERBLOCK: {
          if ("layout/news_header_block_0".equals(tag)) {
            return new NewsHeaderBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_header_block is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSMOREINFOBLOCK: {
          if ("layout/news_more_info_block_0".equals(tag)) {
            return new NewsMoreInfoBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_more_info_block is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSMOREINFOPOPUP: {
          if ("layout/news_more_info_pop_up_0".equals(tag)) {
            return new NewsMoreInfoPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_more_info_pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSROWWITHIMAGE: {
          if ("layout/news_row_with_image_0".equals(tag)) {
            return new NewsRowWithImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_row_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCATEGORYCHIP: {
          if ("layout/subcategory_chip_0".equals(tag)) {
            return new SubcategoryChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subcategory_chip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the thirteen layouts here, because every case
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked for null. No case builds a binding
    // from several root views, so every call that does not throw returns null.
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
    // A null tag gives 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    // The reverse of INTERNAL_LAYOUT_ID_LOOKUP, using tag strings. For example,
    // "layout/news_gallery_row_0" gives R.layout.news_gallery_row, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only 0 resolves (to "_all"), and every
    // other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the core module mapper, so layouts and variables defined
    // there can be resolved along with this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melralor.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is filled on first access to sKeys rather than when the
   * outer mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same thirteen tag strings that getDataBinder compares against. Adding a layout
     * means updating this table, the SparseIntArray and the switch together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
      sKeys.put("layout/go_to_news_list_0", R.layout.go_to_news_list);
      sKeys.put("layout/go_to_news_list_from_subject_widget_0", R.layout.go_to_news_list_from_subject_widget);
      sKeys.put("layout/news_attachment_block_0", R.layout.news_attachment_block);
      sKeys.put("layout/news_attachment_row_0", R.layout.news_attachment_row);
      sKeys.put("layout/news_dashboard_widget_0", R.layout.news_dashboard_widget);
      sKeys.put("layout/news_detail_widget_view_0", R.layout.news_detail_widget_view);
      sKeys.put("layout/news_gallery_row_0", R.layout.news_gallery_row);
      sKeys.put("layout/news_header_block_0", R.layout.news_header_block);
      sKeys.put("layout/news_more_info_block_0", R.layout.news_more_info_block);
      sKeys.put("layout/news_more_info_pop_up_0", R.layout.news_more_info_pop_up);
      sKeys.put("layout/news_row_with_image_0", R.layout.news_row_with_image);
      sKeys.put("layout/subcategory_chip_0", R.layout.subcategory_chip);
    }
  }
}
