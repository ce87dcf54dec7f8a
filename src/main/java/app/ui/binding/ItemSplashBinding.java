/*
 * Abstract data binding base for a splash item: a layout container, three text views and three
 * plain divider views. A subclass constructor hands each one in and it is kept in a public final
 * field. The local field count is passed unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSplashBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    /**
     * Views are stored as given, with no null check; SplashBinding supplies them from its mapped
     * bindings array.
     */
    protected ItemSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout contentLayout, TextView titleText,
                                TextView subtitleText, TextView captionText, View dividerOne,
                                View dividerTwo, View dividerThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }
}
