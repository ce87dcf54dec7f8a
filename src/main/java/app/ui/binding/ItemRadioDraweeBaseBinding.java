/*
 * Declares the views of a radio list item: a Fresco SimpleDraweeView for the image, an AppCompat
 * radio button with its text label, and an overlay view. It offers no inflate or bind methods, so
 * an implementation passes the four views through the protected constructor, which stores each one
 * unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRadioDraweeBaseBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView draweeImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton radioButton;

  @NonNull
  public final android.widget.TextView radioLabel;

  @NonNull
  public final android.view.View overlayView;

  protected ItemRadioDraweeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView draweeImage, androidx.appcompat.widget.AppCompatRadioButton radioButton, android.widget.TextView radioLabel, android.view.View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeImage = draweeImage;
    this.radioButton = radioButton;
    this.radioLabel = radioLabel;
    this.overlayView = overlayView;
  }
}
