/*
 * Abstract binding for a three-tab layout. It holds a ConstraintLayout container and three
 * SliderCardBinding4 bindings, one per tab, as public final fields assigned once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final SliderCardBinding4 secondTab;

  @NonNull
  public final SliderCardBinding4 thirdTab;

  @NonNull
  public final SliderCardBinding4 firstTab;

  /**
   * The tabs arrive first, second and third, then the container, which differs from the order the
   * fields are declared in; subclasses must follow this parameter order.
   */
  protected TripleTabBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, SliderCardBinding4 firstTab, SliderCardBinding4 secondTab, SliderCardBinding4 thirdTab, @NonNull ConstraintLayout tabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.tabContainer = tabContainer;
  }
}
