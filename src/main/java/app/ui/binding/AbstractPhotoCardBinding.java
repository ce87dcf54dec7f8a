/*
 * Holds typed references to a card layout's views as public final fields: a ConstraintLayout root,
 * two plain Views, an ImageView, a SimpleDraweeView and three TextViews. A concrete subclass
 * passes the found views to the protected constructor. The constructor forwards the root view and
 * field count to ViewDataBinding before storing them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AbstractPhotoCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SimpleDraweeView photoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View dividerView;

    /**
     * The three TextView and two View parameters are interchangeable to the compiler, so their
     * order must match the subclass's arguments exactly.
     */
    protected AbstractPhotoCardBinding(Object component, View view, int localFieldCount,
            ConstraintLayout rootLayout, View overlayView, ImageView coverImage, SimpleDraweeView photoImage,
            TextView titleText, TextView subtitleText, TextView captionText, View dividerView) {
        super(component, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
        this.coverImage = coverImage;

        this.photoImage = photoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.dividerView = dividerView;
    }
}
