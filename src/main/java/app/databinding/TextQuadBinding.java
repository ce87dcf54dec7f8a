/*
 * Declares four TextView fields for the text_quad layout and inflates that layout through
 * ViewDataBinding.inflateInternal, always with no parent and without attaching. A subclass
 * constructor assigns the fields.
 */
package app.databinding;

import com.elrino.artimindchatbox.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextQuadBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Each TextView is stored once, in the order given. All four share a type, so swapped arguments
   * would still compile.
   */
  protected TextQuadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public static TextQuadBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the value from DataBindingUtil.getDefaultComponent() to the deprecated overload.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextQuadBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the root's layout params from the XML are not applied. The container
    // that later receives the root supplies its own.
    return (TextQuadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_quad, null, false, bindingComponent);
  }
}
