package app.ui.binding;

import android.view.View;

/**
 * Holds one image and two text views, all final and set once here. ImageLabelsBinding fills them,
 * passing sourceId 0.
 */
public abstract class ImageTextsBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleView;

    protected ImageTextsBinding(Object component, View view, int sourceId,
            android.widget.ImageView imageView,
            android.widget.TextView titleView,
            android.widget.TextView subtitleView) {
        super(component, view, sourceId);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
