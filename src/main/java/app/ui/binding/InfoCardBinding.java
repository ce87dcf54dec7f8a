/*
 * Abstract data-binding holder for a card made of a ConstraintLayout container, three text views
 * and three separator views, each exposed as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final View separatorFirst;

    @NonNull
    public final View separatorSecond;

    @NonNull
    public final View separatorThird;

    /**
     * Forwards the component, root and local field count to ViewDataBinding, then stores the seven
     * views. A subclass must keep this order: the three TextViews share a type, as do the three
     * Views, so swapped arguments would still compile.
     */
    protected InfoCardBinding(Object component, View root, int localFieldCount, ConstraintLayout containerLayout, TextView primaryText, TextView secondaryText, TextView tertiaryText, View separatorFirst, View separatorSecond, View separatorThird) {
        super(component, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.separatorFirst = separatorFirst;
        this.separatorSecond = separatorSecond;
        this.separatorThird = separatorThird;
    }

}
