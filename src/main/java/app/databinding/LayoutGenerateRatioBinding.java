/*
 * Binds the generate-ratio layout: it holds the prompt text, the generate button and the ratio
 * list, and it builds instances through ViewDataBinding, so the layout's concrete subclass fills
 * these fields. The inflate overloads that take no component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads inflate R.layout.layout_generate_ratio.
 * bind wraps a view of that layout that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class LayoutGenerateRatioBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView promptText;

  @NonNull
  public final android.widget.TextView generateButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ratioList;

  /**
   * The three views arrive already found in the layout, so each field is final and set once;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected LayoutGenerateRatioBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView promptText, android.widget.TextView generateButton, androidx.recyclerview.widget.RecyclerView ratioList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promptText = promptText;
    this.generateButton = generateButton;
    this.ratioList = ratioList;
  }

  @NonNull
  public static LayoutGenerateRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGenerateRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_generate_ratio and returns its binding cast to this type;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<LayoutGenerateRatioBinding>inflateInternal(inflater, R.layout.layout_generate_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGenerateRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGenerateRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned binding's root is detached until a
    // caller adds it somewhere.
    return ViewDataBinding.<LayoutGenerateRatioBinding>inflateInternal(inflater, R.layout.layout_generate_ratio, null, false, component);
  }

  public static LayoutGenerateRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGenerateRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_generate_ratio, the layout id
    // passed here.
    return (LayoutGenerateRatioBinding)bind(component, view, R.layout.layout_generate_ratio);
  }
}
