/*
 * Maps five data-bound layouts to the binding classes that wrap their inflated views.
 * getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root's tag against the expected "layout/<name>_0"
 * string before constructing the matching Impl. getLayoutId runs the other way, from tag string to
 * resource id. Misses return null or 0 rather than throwing, and collectDependencies lists the
 * library's base adapters mapper alongside this one.
 */
package com.main.coreai;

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
 * Binding mapper of the core-AI module: its data-bound layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYAIRESULT = 1;

  private static final int LAYOUT_ACTIVITYMOREALLSTYLE = 2;

  private static final int LAYOUT_ACTIVITYMORELOADDONE = 3;

  private static final int LAYOUT_DIALOGLOADINGAPI = 4;

  private static final int LAYOUT_DIALOGLOADING = 5;

  /**
   * Keyed by layout resource id, with the local numbers above as values; the capacity of 5 matches
   * the five puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_result, LAYOUT_ACTIVITYAIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_all_style, LAYOUT_ACTIVITYMOREALLSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_load_done, LAYOUT_ACTIVITYMORELOADDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_api, LAYOUT_DIALOGLOADINGAPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put above comes back as 0, so the whole block is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag cannot be matched to a variant, so it fails with a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIRESULT: {
          // Each layout has only the _0 variant. Any other tag, such as the tag of a different
          // layout, throws IllegalArgumentException with the received tag in the message.
          if ("layout/activity_ai_result_0".equals(tag)) {
            return new com.main.coreai.databinding.ActivityAiResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREALLSTYLE: {
          if ("layout/activity_more_all_style_0".equals(tag)) {
            return new com.main.coreai.databinding.ActivityMoreAllStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_all_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORELOADDONE: {
          if ("layout/activity_more_load_done_0".equals(tag)) {
            return new com.main.coreai.databinding.ActivityMoreLoadDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_load_done is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGAPI: {
          if ("layout/dialog_loading_api_0".equals(tag)) {
            return new com.main.coreai.databinding.DialogLoadingApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_api is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new com.main.coreai.databinding.DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view carries a tag still falls
      // through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/dialog_loading_0" gives R.layout.dialog_loading. Null and unknown tags both
    // give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class so it is built on first use, because Java initialises a class
   * only when it is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string rather than resource id, and
   * built lazily in the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_ai_result_0", R.layout.activity_ai_result);
      sKeys.put("layout/activity_more_all_style_0", R.layout.activity_more_all_style);
      sKeys.put("layout/activity_more_load_done_0", R.layout.activity_more_load_done);
      sKeys.put("layout/dialog_loading_api_0", R.layout.dialog_loading_api);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
    }
  }
}
