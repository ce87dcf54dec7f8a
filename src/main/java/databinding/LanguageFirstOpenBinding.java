/*
 * Data binding for activity_language_first_open_new that exposes two FrameLayouts, a RecyclerView
 * and two nested bindings for included toolbar layouts. The nested fields are
 * LayoutToolbarNewBinding and LayoutToolbarOldBinding, so their own views (txtChoose, or imgChoose
 * and txtTitle) are reached through them. The inflate and bind overloads only choose the parent,
 * the attachment and the component, then delegate with this one layout id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class LanguageFirstOpenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frNativeAdsActivity;

  /**
   * This is a nested binding whose getRoot is the FrameLayout of the included toolbar layout.
   */
  @NonNull
  public final databinding.LayoutToolbarNewBinding layoutToolbarNew;

  @NonNull
  public final databinding.LayoutToolbarOldBinding layoutToolbarOld;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLanguage;

  @NonNull
  public final android.widget.FrameLayout shimmerContainerNative1;

  /**
   * Receives the views it has found and the two included bindings from the library, and stores
   * each once in a final field.
   */
  protected LanguageFirstOpenBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frNativeAdsActivity, databinding.LayoutToolbarNewBinding layoutToolbarNew, databinding.LayoutToolbarOldBinding layoutToolbarOld, androidx.recyclerview.widget.RecyclerView rvLanguage, android.widget.FrameLayout shimmerContainerNative1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNativeAdsActivity = frNativeAdsActivity;
    this.layoutToolbarNew = layoutToolbarNew;
    this.layoutToolbarOld = layoutToolbarOld;
    this.rvLanguage = rvLanguage;
    this.shimmerContainerNative1 = shimmerContainerNative1;
  }

  @NonNull
  public static LanguageFirstOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageFirstOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageFirstOpenBinding>inflateInternal(inflater, R.layout.activity_language_first_open_new, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageFirstOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageFirstOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LanguageFirstOpenBinding>inflateInternal(inflater, R.layout.activity_language_first_open_new, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, for example the activity's content view.
   */
  public static LanguageFirstOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageFirstOpenBinding bind(@NonNull View view, @Nullable Object component) {
    return (LanguageFirstOpenBinding)bind(component, view, R.layout.activity_language_first_open_new);
  }
}
