/*
 * Holds the five views of a simple card item (a root layout, a card, an image, a title and a
 * divider) as final fields set once by a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardSimpleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.view.View dividerView;

    /**
     * Views are stored exactly as passed, and the three leading arguments go unchanged to
     * ViewDataBinding.
     */
    protected ItemCardSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.cardview.widget.CardView cardView,
        android.widget.ImageView imageView,
        android.widget.TextView titleView,
        android.view.View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }
}
