/*
 * Holds the ten views of a stats item (two constraint layouts and eight text views) as final
 * fields that a concrete subclass sets once through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.TextView noteView;

    /**
     * The eight TextView parameters sit side by side, so swapping two in a subclass call still
     * compiles and puts each text in the other's field. This parameter order is the only guard
     * against that.
     */
    protected ItemStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        android.widget.TextView titleView,
        android.widget.TextView subtitleView,
        android.widget.TextView priceView,
        android.widget.TextView dateView,
        android.widget.TextView timeView,
        android.widget.TextView statusView,
        android.widget.TextView countView,
        android.widget.TextView noteView) {
        // The three leading arguments go unchanged to ViewDataBinding before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.statusView = statusView;
        this.countView = countView;
        this.noteView = noteView;
    }
}
