package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * A data binding base class for a card with an image and a caption.
 */
public abstract class CaptionCardBinding extends ViewDataBinding {

    // The main card view
    @NonNull
    public final CardView cardView;

    // The image view
    @NonNull
    public final ImageView image;

    // The caption text view
    @NonNull
    public final TextView caption;

    protected CaptionCardBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 CardView cardView,
                                 ImageView image,
                                 TextView caption) {
        super(bindingComponent, root, localFieldCount);
        // assign fields
        this.cardView = cardView;
        this.image = image;
        this.caption = caption;
    }

}
