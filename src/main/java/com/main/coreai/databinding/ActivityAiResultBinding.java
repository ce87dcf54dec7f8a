/*
 * Holds typed references to the views of the activity_ai_result layout and offers two ways to get
 * them: inflating that layout, or attaching to a view tree already inflated from it. Each public
 * field is final and set once by the constructor, which only a subclass can call because the class
 * is abstract. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the Object-typed overloads. Those pass R.layout.activity_ai_result to
 * ViewDataBinding, which builds the binding that is cast and returned.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.coreai.R;
import com.veeyaar.supergradienttextview.GradientTextView;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityAiResultBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout ctlAdsContainer;

  @NonNull
  public final ConstraintLayout ctlCreateMoreAction;

  @NonNull
  public final ConstraintLayout ctlGenerateAction;

  @NonNull
  public final ConstraintLayout ctlNavigation;

  @NonNull
  public final ConstraintLayout ctlTutorialAction;

  @NonNull
  public final ConstraintLayout ctlTutorialContainer;

  @NonNull
  public final ConstraintLayout ctlTutorialContent;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCreateMore;

  @NonNull
  public final ImageView imgFake1;

  @NonNull
  public final ImageView imgMoreStyle;

  @NonNull
  public final ImageView imgRegenerate;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final ImageView imgShareFacebook;

  @NonNull
  public final ImageView imgShareInstagram;

  @NonNull
  public final ImageView imgShareMore;

  @NonNull
  public final ImageView imgTutorialClose;

  @NonNull
  public final ImageView imgTutorialNext;

  @NonNull
  public final RecyclerView rcvStyle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCreateMore;

  @NonNull
  public final TextView tvFake1;

  @NonNull
  public final AppCompatTextView tvNavTitle;

  @NonNull
  public final GradientTextView tvReGenerateWatchAds;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final GradientTextView tvRegenerate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewFake1;

  /**
   * Hands the component, the root view and the count of observed local fields to ViewDataBinding,
   * then stores every view exactly as passed. Eight ConstraintLayouts and many ImageViews arrive
   * in a row, so a subclass that swaps two arguments of the same type still compiles but wires the
   * wrong view to a field.
   */
  protected ActivityAiResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, ConstraintLayout ctlAdsContainer, ConstraintLayout ctlCreateMoreAction,
      ConstraintLayout ctlGenerateAction, ConstraintLayout ctlNavigation,
      ConstraintLayout ctlTutorialAction, ConstraintLayout ctlTutorialContainer,
      ConstraintLayout ctlTutorialContent, FrameLayout frAds, ImageView imgClose,
      ImageView imgCreateMore, ImageView imgFake1, ImageView imgMoreStyle, ImageView imgRegenerate,
      ImageView imgResult, ImageView imgShareFacebook, ImageView imgShareInstagram,
      ImageView imgShareMore, ImageView imgTutorialClose, ImageView imgTutorialNext,
      RecyclerView rcvStyle, ConstraintLayout root, TextView tvCreateMore, TextView tvFake1,
      AppCompatTextView tvNavTitle, GradientTextView tvReGenerateWatchAds, TextView tvRecommend,
      GradientTextView tvRegenerate, TextView tvSave, View viewFake1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.ctlAdsContainer = ctlAdsContainer;
    this.ctlCreateMoreAction = ctlCreateMoreAction;
    this.ctlGenerateAction = ctlGenerateAction;
    this.ctlNavigation = ctlNavigation;
    this.ctlTutorialAction = ctlTutorialAction;
    this.ctlTutorialContainer = ctlTutorialContainer;
    this.ctlTutorialContent = ctlTutorialContent;
    this.frAds = frAds;
    this.imgClose = imgClose;
    this.imgCreateMore = imgCreateMore;
    this.imgFake1 = imgFake1;
    this.imgMoreStyle = imgMoreStyle;
    this.imgRegenerate = imgRegenerate;
    this.imgResult = imgResult;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareInstagram = imgShareInstagram;
    this.imgShareMore = imgShareMore;
    this.imgTutorialClose = imgTutorialClose;
    this.imgTutorialNext = imgTutorialNext;
    this.rcvStyle = rcvStyle;
    this.root = root;
    this.tvCreateMore = tvCreateMore;
    this.tvFake1 = tvFake1;
    this.tvNavTitle = tvNavTitle;
    this.tvReGenerateWatchAds = tvReGenerateWatchAds;
    this.tvRecommend = tvRecommend;
    this.tvRegenerate = tvRegenerate;
    this.tvSave = tvSave;
    this.viewFake1 = viewFake1;
  }

  /**
   * Inflates with the default component. attachToRoot is passed through: with true the new tree is
   * added to the given parent, and with a null parent that parent's layout params are not applied.
   */
  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate chains end in an inflateInternal call like the one here. The component is typed
   * Object, so null or any DataBindingComponent is accepted without a compile-time check.
   */
  @NonNull
  @Deprecated
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiResultBinding>inflateInternal(inflater, R.layout.activity_ai_result, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the chain reaches inflateInternal with a null parent and attachToRoot
   * false, so the caller must place binding.getRoot() in a hierarchy itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-taking overload with parent null and attachToRoot false, but with a
   * caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiResultBinding>inflateInternal(inflater, R.layout.activity_ai_result, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from activity_ai_result, using the default
   * component. The view passed should be that layout's top view.
   */
  @NonNull
  public static ActivityAiResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Invoke the overloaded method instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAiResultBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a ViewDataBinding built for this layout id, so the cast to this
    // type holds only for a view from this layout.
    return (ActivityAiResultBinding)bind(component, view, R.layout.activity_ai_result);
  }
}
