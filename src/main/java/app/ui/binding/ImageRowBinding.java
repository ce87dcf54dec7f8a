/*
 * Base binding for the image row layout that keeps two images, a title and three divider views as
 * public final fields. Its static inflate methods inflate LayoutIds.imageRow and return that
 * layout's binding. The three-argument form forwards to the deprecated four-argument form with the
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View sideDivider;

  protected ImageRowBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imageStart, @NonNull ImageView imageEnd,
      @NonNull TextView title, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull View sideDivider) {
    // The superclass stores the root and local field count before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.title = title;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.sideDivider = sideDivider;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout under parent, attaching it when attachToParent is true,
    // and returns its binding. The cast holds only if LayoutIds.imageRow names a layout whose
    // binding extends ImageRowBinding.
    return (ImageRowBinding)ViewDataBinding.<ImageRowBinding>inflateInternal(inflater, LayoutIds.imageRow, parent, attachToParent, component);
  }
}
