/*
 * Holds typed references to the six views of a dialog row (a button, two texts, a guideline and
 * two icons) so that a concrete subclass passes them in once and callers reach them as final
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconStart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconEnd;

    /**
     * The first three arguments go unchanged to ViewDataBinding. The six views are stored as
     * given, so each field is only as non-null as the view the subclass supplies.
     */
    protected DialogActionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton actionButton,
        androidx.appcompat.widget.AppCompatTextView titleView,
        androidx.constraintlayout.widget.Guideline guideline,
        androidx.appcompat.widget.AppCompatTextView subtitleView,
        androidx.appcompat.widget.AppCompatImageView iconStart,
        androidx.appcompat.widget.AppCompatImageView iconEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.guideline = guideline;
        this.subtitleView = subtitleView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
    }
}
