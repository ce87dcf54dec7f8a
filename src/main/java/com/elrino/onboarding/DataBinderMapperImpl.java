/*
 * Data-binding mapper for the onboarding module's single layout, which delegates to the base
 * adapters mapper through collectDependencies. getDataBinder converts a global layout id to a
 * local index via layoutIds. It then checks the root view's tag before building
 * VslActivityOnboardingBinding. getLayoutId maps a tag string back to the global id, and
 * convertBrIdToString resolves binding ids.
 */
package com.elrino.onboarding;

import app.di.LayoutIds;

import databinding.VslActivityOnboardingBinding;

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
   * Maps global layout ids to local indexes starting at 1, because SparseIntArray.get returns 0
   * for a missing key and the callers treat 0 as a layout this mapper does not own.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static  {
    layoutIds.put(LayoutIds.vslActivityOnboarding, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed so the framework can also consult the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact variant tag is accepted; any other non-null tag for this layout throws
          // instead of returning null.
          if ("layout/vsl_activity_onboarding_0".equals(tag)) {
            return new VslActivityOnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vsl_activity_onboarding is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one this mapper handles.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // No multi-view layout is registered, so after the tag check this method always returns null.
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
    if (tag == null) {
      // 0 is the "not found" value for both a null tag and a tag missing from the lookup.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      // Id 0 is the "_all" entry.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/vsl_activity_onboarding_0", LayoutIds.vslActivityOnboarding);
    }
  }
}
