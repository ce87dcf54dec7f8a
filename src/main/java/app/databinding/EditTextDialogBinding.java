/*
 * Declares the typed view fields for the edit_text_dialog layout and inflates that layout through
 * the data binding runtime. inflate passes the default binding component to inflateWithComponent.
 * That method calls ViewDataBinding.inflateInternal with no parent and attachToRoot false, then
 * casts the result. A subclass constructor fills the six fields.
 */
package app.databinding;

import com.elrino.artimindchatbox.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Each field is assigned once, after the superclass has received the root and the local field
   * count.
   */
  protected EditTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, ImageView clearButton, ImageView searchIcon, LinearLayout containerLayout,
      LinearLayout contentLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @NonNull
  public static EditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditTextDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so the returned root is unattached and the caller must add it to a
    // container.
    return (EditTextDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_text_dialog, null, false, bindingComponent);
  }
}
