/*
 * Gives typed access to the views of the activity_ai_result_new layout and to three nested
 * bindings for its included layouts. The static inflate and bind methods only choose a layout id
 * and a binding component, then hand off to ViewDataBinding, which builds the concrete subclass.
 * The constructor just stores what it is given. Subclasses pass the views in the exact parameter
 * order declared here, so reordering fields or parameters breaks their casts.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;
import app.ui.binding.GenerateErrorBinding;
import app.ui.binding.AbstractButtonBinding;

public abstract class ActivityAiResultNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final Button btnChangePhoto;

  @NonNull
  public final LinearLayout btnReCreate;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout ctlMoreStyle;

  /**
   * This is a nested binding for the included custom_native_shimmer_result layout, not a plain
   * view; its root sits inside frAds.
   */
  @NonNull
  public final CustomNativeShimmerResultBinding flShimmer;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView iconAd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCompare;

  @NonNull
  public final ImageView imgMoreStyle;

  @NonNull
  public final ImageView imgOriginal;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final LinearLayout llActionControl;

  @NonNull
  public final RecyclerView rcvStyle;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * This is a nested binding, not a view. Together with viewUnlockResult it comes from an include
   * inside cardView, so the views of that include are reached through this object.
   */
  @NonNull
  public final GenerateErrorBinding viewGenError;

  @NonNull
  public final AbstractButtonBinding viewUnlockResult;

  /**
   * _localFieldCount sets how many observable slots the base class reserves; the result subclass
   * passes 3, one per nested binding. Each argument is assigned to the field of the same name with
   * no null check.
   */
  protected ActivityAiResultNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBackToHome, Button btnChangePhoto, LinearLayout btnReCreate, Button btnSave,
      CardView cardView, ConstraintLayout constraintLayout, ConstraintLayout ctlMoreStyle,
      CustomNativeShimmerResultBinding flShimmer, FrameLayout frAds, ImageView iconAd,
      ImageView imgBack, ImageView imgCompare, ImageView imgMoreStyle, ImageView imgOriginal,
      ImageView imgResult, LinearLayout llActionControl, RecyclerView rcvStyle,
      NestedScrollView scrollView2, TextView textView7, TextView textView8,
      GenerateErrorBinding viewGenError, AbstractButtonBinding viewUnlockResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackToHome = btnBackToHome;
    this.btnChangePhoto = btnChangePhoto;
    this.btnReCreate = btnReCreate;
    this.btnSave = btnSave;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.ctlMoreStyle = ctlMoreStyle;
    this.flShimmer = flShimmer;
    this.frAds = frAds;
    this.iconAd = iconAd;
    this.imgBack = imgBack;
    this.imgCompare = imgCompare;
    this.imgMoreStyle = imgMoreStyle;
    this.imgOriginal = imgOriginal;
    this.imgResult = imgResult;
    this.llActionControl = llActionControl;
    this.rcvStyle = rcvStyle;
    this.scrollView2 = scrollView2;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.viewGenError = viewGenError;
    this.viewUnlockResult = viewUnlockResult;
  }

  @NonNull
  public static ActivityAiResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true the inflated tree is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this fixed layout id, which returns the
    // layout's binding cast to this type.
    return ViewDataBinding.<ActivityAiResultNewBinding>inflateInternal(inflater, R.layout.activity_ai_result_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiResultNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityAiResultNewBinding>inflateInternal(inflater, R.layout.activity_ai_result_new, null, false, component);
  }

  public static ActivityAiResultNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiResultNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The binding is looked up by the
    // activity_ai_result_new layout id, so the view is expected to be that layout's root.
    return (ActivityAiResultNewBinding)bind(component, view, R.layout.activity_ai_result_new);
  }
}
