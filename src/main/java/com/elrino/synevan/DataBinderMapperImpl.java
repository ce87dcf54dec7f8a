/*
 * Maps layout resource ids and view tags to data-binding classes for eight layouts. getDataBinder
 * turns a layout id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * that the root view's tag equals the expected "layout/<name>_0" string before building the
 * matching binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies hands back the base adapters mapper as this mapper's only dependency.
 */
package com.elrino.synevan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper of the photo-expand module: the data-bound layouts of its screens (bindings in app.databinding).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these eight.
   */
  private static final int LAYOUT_ACTIVITYSYNEVANSAVESUCCESS = 1;

  private static final int LAYOUT_EDITTEXTDIALOG = 2;

  private static final int LAYOUT_HOMESCREEN = 3;

  private static final int LAYOUT_ITEMTEXT = 4;

  private static final int LAYOUT_LAYOUTGENERATERATIO = 5;

  private static final int LAYOUT_LOTTIEVIEW = 6;

  private static final int LAYOUT_OUTPAINT = 7;

  private static final int LAYOUT_TEXTQUAD = 8;

  /**
   * Keys are R.layout ids and values are the local indices above; the capacity of 8 fits the eight
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_synevan_save_success, LAYOUT_ACTIVITYSYNEVANSAVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_text_dialog, LAYOUT_EDITTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_screen, LAYOUT_HOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_generate_ratio, LAYOUT_LAYOUTGENERATERATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottie_view, LAYOUT_LOTTIEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.out_paint, LAYOUT_OUTPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_quad, LAYOUT_TEXTQUAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.home_screen gives 3 and reaches the LAYOUT_HOMESCREEN case, while an id
    // not in the table gives 0, skips every check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException here, while a present tag that matches no expected
      // string throws IllegalArgumentException naming the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSYNEVANSAVESUCCESS: {
          // Only the exact "_0" tag builds the binding; any other tag for a known layout throws
          // instead of returning null.
          if ("layout/activity_synevan_save_success_0".equals(tag)) {
            return new app.databinding.ToolPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_synevan_save_success is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITTEXTDIALOG: {
          if ("layout/edit_text_dialog_0".equals(tag)) {
            return new app.databinding.EditTextDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_text_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCREEN: {
          if ("layout/home_screen_0".equals(tag)) {
            return new app.databinding.HomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new app.databinding.ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGENERATERATIO: {
          if ("layout/layout_generate_ratio_0".equals(tag)) {
            return new app.databinding.LayoutGenerateRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_generate_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_LOTTIEVIEW: {
          if ("layout/lottie_view_0".equals(tag)) {
            return new app.databinding.LottieViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lottie_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OUTPAINT: {
          if ("layout/out_paint_0".equals(tag)) {
            return new app.databinding.OutPaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for out_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTQUAD: {
          if ("layout/text_quad_0".equals(tag)) {
            return new app.databinding.TextQuadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_quad is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the first view's tag is present, this path returns null
      // for every layout id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is registered, so any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single base-adapters mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same eight layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by view tag instead of
     * layout id. Adding a layout means an entry here, an entry in that table, and a case in
     * getDataBinder; otherwise the two lookup directions stop agreeing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_synevan_save_success_0", R.layout.activity_synevan_save_success);
      sKeys.put("layout/edit_text_dialog_0", R.layout.edit_text_dialog);
      sKeys.put("layout/home_screen_0", R.layout.home_screen);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/layout_generate_ratio_0", R.layout.layout_generate_ratio);
      sKeys.put("layout/lottie_view_0", R.layout.lottie_view);
      sKeys.put("layout/out_paint_0", R.layout.out_paint);
      sKeys.put("layout/text_quad_0", R.layout.text_quad);
    }
  }
}
