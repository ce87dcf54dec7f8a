/*
 * Holds typed references to six views of the activity_generate_loading layout. The inflate and
 * bind overloads fix the layout id, fill in DataBindingUtil's default component where none is
 * given, and defer to ViewDataBinding to build the subclass. The constructor stores each view it
 * is passed.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public abstract class ActivityGenerateLoadingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnFaster;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descInProcess;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGenerate;

  @NonNull
  public final TextView titleInProcess;

  /**
   * Arguments are taken by position in this order; the loading subclass passes 0 for
   * _localFieldCount because it observes nothing.
   */
  protected ActivityGenerateLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnFaster, CardView cardView, TextView descInProcess,
      ImageView imgBack, ImageView imgGenerate, TextView titleInProcess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFaster = btnFaster;
    this.cardView = cardView;
    this.descInProcess = descInProcess;
    this.imgBack = imgBack;
    this.imgGenerate = imgGenerate;
    this.titleInProcess = titleInProcess;
  }

  @NonNull
  public static ActivityGenerateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated tree joins root or only borrows its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this fixed layout id.
    return ViewDataBinding.<ActivityGenerateLoadingBinding>inflateInternal(inflater, R.layout.activity_generate_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenerateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityGenerateLoadingBinding>inflateInternal(inflater, R.layout.activity_generate_loading, null, false, component);
  }

  public static ActivityGenerateLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by the activity_generate_loading layout id, so the view is expected
    // to be that layout's root.
    return (ActivityGenerateLoadingBinding)bind(component, view, R.layout.activity_generate_loading);
  }
}
