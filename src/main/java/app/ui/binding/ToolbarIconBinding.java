/*
 * Holds the toolbar's two icons and its label for a concrete binding subclass. It inflates the
 * toolbar_icon layout through the data-binding machinery.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ToolbarIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final TextView label;

  protected ToolbarIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, AppCompatImageView menuIcon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.label = label;
  }

  @NonNull
  public static ToolbarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach flag are forwarded unchanged, together with DataBindingUtil's
    // default component. When attachToRoot is true, the root is added to that parent during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent passed with attachToRoot false still supplies layout params for the root, but the
    // root is not added to that parent.
    return ViewDataBinding.<ToolbarIconBinding>inflateInternal(inflater, LayoutIds.toolbar_icon, root, attachToRoot, component);
  }
}
