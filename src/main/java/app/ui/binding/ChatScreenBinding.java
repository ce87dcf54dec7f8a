/*
 * Declares a data binding with seventeen view fields: one button, three image views, an input bar,
 * a message list, eight text views and three plain views. The protected constructor stores each
 * view a subclass passes, so every field is final and set exactly once before use. The base class
 * receives the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatScreenBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final ImageView attachButton;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typingText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final View bottomSeparator;

  /**
   * Parameter order matters because subclasses pass views by position. Eight parameters share the
   * TextView type and three share View, so a swapped argument still compiles but fills the wrong
   * field.
   */
  protected ChatScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton sendButton, ImageView attachButton, ImageView emojiButton, ImageView micButton,
      LinearLayout inputBar, RecyclerView messages, View divider, TextView nameText,
      TextView timeText, TextView dateText, TextView statusText, TextView typingText,
      TextView replyText, TextView copyText, TextView deleteText, View topSeparator,
      View bottomSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.attachButton = attachButton;
    this.emojiButton = emojiButton;
    this.micButton = micButton;
    this.inputBar = inputBar;
    this.messages = messages;
    this.divider = divider;
    this.nameText = nameText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.typingText = typingText;
    this.replyText = replyText;
    this.copyText = copyText;
    this.deleteText = deleteText;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
  }
}
