/*
 * Gives typed access to the views of the layout whose id is LayoutIds.DIALOG_LOST_FASHION_CONCEPT:
 * two buttons, a title and a message text, and an ImageSlideView. Every inflate and bind path
 * resolves that one layout id, and the overloads without a component use DataBindingUtil's default
 * component. Each path returns the implementation, which fills these fields through the protected
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class LostItBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnUnlock;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnLostIt;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.elrino.artimindchatbox.widget.ImageSlideView previewView;

  /**
   * Stores each view as passed. btnUnlock and btnLostIt share a type, as do the two text views, so
   * swapped arguments would still compile.
   */
  protected LostItBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnUnlock, androidx.appcompat.widget.AppCompatButton btnLostIt, android.widget.TextView messageText, android.widget.TextView titleText, com.elrino.artimindchatbox.widget.ImageSlideView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.btnLostIt = btnLostIt;
    this.messageText = messageText;
    this.titleText = titleText;
    this.previewView = previewView;
  }

  @NonNull
  public static LostItBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LostItBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged; with attachToRoot false, the tree is
    // returned unattached.
    return ViewDataBinding.<LostItBinding>inflateInternal(inflater, LayoutIds.DIALOG_LOST_FASHION_CONCEPT, root, attachToRoot, component);
  }

  @NonNull
  public static LostItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LostItBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters from the root element are not applied and the tree
    // stays unattached.
    return ViewDataBinding.<LostItBinding>inflateInternal(inflater, LayoutIds.DIALOG_LOST_FASHION_CONCEPT, null, false, component);
  }

  public static LostItBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LostItBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree of this layout and casts the result to this type.
    return (LostItBinding)bind(component, view, LayoutIds.DIALOG_LOST_FASHION_CONCEPT);
  }
}
