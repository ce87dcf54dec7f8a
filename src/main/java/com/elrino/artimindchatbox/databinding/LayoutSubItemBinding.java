/*
 * Wraps a layout_sub_item tree: a FrameLayout root holding the LinearLayout llSubSaleOff and four
 * TextViews, tvDiscountPrice, tvOriginPrice, tvSaleOff and tvSubName. Inflate builds the tree from
 * layout_sub_item and passes it to bind, which finds the five views by their ResourceIds ids one
 * after another. If all five exist it returns a binding holding them; the first one missing stops
 * the search and ends in a NullPointerException naming that id.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.elrino.artimindchatbox.R;

public final class LayoutSubItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout llSubSaleOff;

  @NonNull
  public final android.widget.TextView tvDiscountPrice;

  @NonNull
  public final android.widget.TextView tvOriginPrice;

  @NonNull
  public final android.widget.TextView tvSaleOff;

  @NonNull
  public final android.widget.TextView tvSubName;

  private LayoutSubItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout llSubSaleOff, @NonNull android.widget.TextView tvDiscountPrice, @NonNull android.widget.TextView tvOriginPrice, @NonNull android.widget.TextView tvSaleOff, @NonNull android.widget.TextView tvSubName) {
    this.rootView = rootView;
    this.llSubSaleOff = llSubSaleOff;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvSaleOff = tvSaleOff;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent gives only layout parameters. Attaching happens by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with llSubSaleOff and tvDiscountPrice present but tvOriginPrice absent, the third
    // lookup breaks out with id set to the tvOriginPrice id. tvSaleOff and tvSubName are never
    // looked up, and the message names tvOriginPrice.
    missingId: {
      id = ResourceIds.llSubSaleOff;
      android.widget.LinearLayout llSubSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (llSubSaleOff == null) {
        break missingId;
      }

      id = ResourceIds.tvDiscountPrice;
      android.widget.TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvOriginPrice;
      android.widget.TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvSaleOff;
      android.widget.TextView tvSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleOff == null) {
        break missingId;
      }

      id = ResourceIds.tvSubName;
      android.widget.TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a FrameLayout for this cast
      // to hold.
      return new LayoutSubItemBinding((android.widget.FrameLayout) rootView, llSubSaleOff, tvDiscountPrice, tvOriginPrice, tvSaleOff, tvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
