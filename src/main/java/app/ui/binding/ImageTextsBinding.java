package app.ui.binding;

import android.view.View;

/**
 * Holds one image and two text views, all final and set once here. ImageLabelsBinding fills them,
 * passing localFieldCount 0.
 */
public abstract class ImageTextsBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleView;

    protected ImageTextsBinding(Object component, View view, int localFieldCount,
            android.widget.ImageView imageView,
            android.widget.TextView titleView,
            android.widget.TextView subtitleView) {
        super(component, view, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
