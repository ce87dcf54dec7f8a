/*
 * Holds typed references to the five views of a badge row layout, so subclasses and callers can
 * reach them without lookups. It defines no variables or binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BadgeRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View dividerView;
    /**
     * Subclasses pass the views they extracted from the inflated layout. Each is stored once in a
     * final field and never reassigned.
     */
    protected BadgeRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView leftIcon
        , ConstraintLayout container
        , AppCompatImageView rightIcon
        , TextView textView
        , View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.container = container;
        this.rightIcon = rightIcon;
        this.textView = textView;
        this.dividerView = dividerView;
    }
}
