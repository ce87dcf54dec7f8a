/*
 * Abstract binding for a header layout that exposes eight views as public final fields, two of
 * them GradientTextView instances. It adds no state of its own. A subclass maps the views and
 * passes them in, and the constructor stores each one unchanged after the superclass records the
 * binding component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.veeyaar.supergradienttextview.GradientTextView;

public abstract class GradientHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final GradientTextView gradientTitle;

  @NonNull
  public final GradientTextView gradientSubtitle;

  @NonNull
  public final TextView subtitleText;

  protected GradientHeaderBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backIcon, @NonNull AppCompatImageView logoIcon,
      @NonNull RelativeLayout headerBar, @NonNull TextView titleText,
      @NonNull GradientTextView gradientTitle, @NonNull GradientTextView gradientSubtitle,
      @NonNull TextView subtitleText) {
    // The superclass call must run first; the fields are final, so each is assigned exactly once
    // here and cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.logoIcon = logoIcon;
    this.headerBar = headerBar;
    this.titleText = titleText;
    this.gradientTitle = gradientTitle;
    this.gradientSubtitle = gradientSubtitle;
    this.subtitleText = subtitleText;
  }
}
