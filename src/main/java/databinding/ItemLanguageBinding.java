/*
 * Data binding for the item_language layout that exposes three child views as final fields: an
 * ImageView, a TextView and a plain View. The library builds the concrete instance and passes
 * those views to the protected constructor. The static inflate and bind overloads only choose the
 * parent, the attachment and the component before they delegate to ViewDataBinding with the
 * item_language id. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgLanguageIcon;

  @NonNull
  public final android.widget.TextView tvLanguageName;

  @NonNull
  public final View viewSelected;

  /**
   * The three views arrive already looked up, so each field is set once and never changes;
   * _localFieldCount goes to the base class unchanged.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgLanguageIcon, android.widget.TextView tvLanguageName, View viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLanguageIcon = imgLanguageIcon;
    this.tvLanguageName = tvLanguageName;
    this.viewSelected = viewSelected;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view later.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
