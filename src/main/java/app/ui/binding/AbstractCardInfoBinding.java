/*
 * Holds typed references to the views of a card layout (a ConstraintLayout root, one ImageView and
 * five TextViews) as public final fields that callers read directly without lookups. A concrete
 * subclass finds the views and calls the protected constructor. That constructor passes the root
 * view and the observable field count to ViewDataBinding, then stores each reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardInfoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    /**
     * Several parameters share the TextView type, so swapping two arguments still compiles but
     * binds the wrong view to a field.
     */
    protected AbstractCardInfoBinding(Object component, View view, int localFieldCount,
            ConstraintLayout rootLayout, TextView nameText, ImageView iconImage,
            TextView timeText, TextView statusText, TextView detailText, TextView footerText) {
        super(component, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.iconImage = iconImage;

        this.timeText = timeText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

}
