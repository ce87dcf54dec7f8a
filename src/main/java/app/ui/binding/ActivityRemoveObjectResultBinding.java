/*
 * Abstract data-binding base for the remove-object result layout: it holds one final field for
 * each of eleven views, all set by the constructor. Every inflate and bind helper leads to the
 * same layout resource. The overloads without a component pass the default data binding component,
 * while the deprecated ones take it as an argument.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

/**
 * Being abstract, it is never built directly; the factory methods return the instance typed as
 * this class.
 */
public abstract class ActivityRemoveObjectResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgResult;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

  @NonNull
  public final android.widget.TextView tvObject;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.LinearLayout facebookLl;

  @NonNull
  public final android.widget.LinearLayout instagramLl;

  @NonNull
  public final android.widget.ImageView imgShareTwitter;

  @NonNull
  public final android.widget.ImageView imgShareTikTok;

  @NonNull
  public final android.widget.LinearLayout btnDefault;

  @NonNull
  public final androidx.cardview.widget.CardView cardChatGpt;

  @NonNull
  public final android.widget.TextView buttonOpenFeature;

  /**
   * _localFieldCount goes to the superclass as the number of observable fields it watches. The
   * views arrive in the order the fields are declared and are stored as given.
   */
  protected ActivityRemoveObjectResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgResult, androidx.constraintlayout.widget.ConstraintLayout rootContainer, android.widget.TextView tvObject, android.widget.ImageView imgBack, android.widget.LinearLayout facebookLl, android.widget.LinearLayout instagramLl, android.widget.ImageView imgShareTwitter, android.widget.ImageView imgShareTikTok, android.widget.LinearLayout btnDefault, androidx.cardview.widget.CardView cardChatGpt, android.widget.TextView buttonOpenFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgResult = imgResult;
    this.rootContainer = rootContainer;
    this.tvObject = tvObject;
    this.imgBack = imgBack;
    this.facebookLl = facebookLl;
    this.instagramLl = instagramLl;
    this.imgShareTwitter = imgShareTwitter;
    this.imgShareTikTok = imgShareTikTok;
    this.btnDefault = btnDefault;
    this.cardChatGpt = cardChatGpt;
    this.buttonOpenFeature = buttonOpenFeature;
  }

  @NonNull
  public static ActivityRemoveObjectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and hands over to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveObjectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRemoveObjectResultBinding>inflateInternal(inflater, R.layout.activity_remove_object_save_successfully, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoveObjectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveObjectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the new view gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityRemoveObjectResultBinding>inflateInternal(inflater, R.layout.activity_remove_object_save_successfully, null, false, component);
  }

  /**
   * Its single View parameter matches the bind(View) that BaseViewBindingActivity looks up by
   * reflection, for a view already inflated from this layout.
   */
  public static ActivityRemoveObjectResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveObjectResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding library match the view to this layout, and the general
    // binding it returns is then cast to this class.
    return (ActivityRemoveObjectResultBinding)bind(component, view, R.layout.activity_remove_object_save_successfully);
  }
}
