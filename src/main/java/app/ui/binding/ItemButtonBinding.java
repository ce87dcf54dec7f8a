/*
 * Keeps the four views of a button item (a button, its content layout, an icon and a title) as
 * final fields that a concrete subclass fills once through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemButtonBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Parameter order differs from field declaration order: contentLayout comes before iconView,
     * so subclasses must pass the views in this order.
     */
    protected ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton actionButton,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        android.widget.ImageView iconView,
        android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
