package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LostItBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton primaryButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton secondaryButton;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.elrino.artimindchatbox.widget.ImageSlideView imageSlideView;

  protected LostItBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton primaryButton, androidx.appcompat.widget.AppCompatButton secondaryButton, android.widget.TextView messageText, android.widget.TextView titleText, com.elrino.artimindchatbox.widget.ImageSlideView imageSlideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.imageSlideView = imageSlideView;
  }
}
