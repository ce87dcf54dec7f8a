/*
 * Abstract data-binding base that holds final references to the views of a crop editor layout: a
 * card, a CropView and several layouts, images, bars and texts. A concrete subclass finds the
 * views, passes them to the constructor and implements the binding methods that ViewDataBinding
 * leaves abstract. Code that uses the binding reads these public fields directly and does not look
 * views up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elvalia.croppylib.cropview.CropView;

public abstract class CropEditorBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    /**
     * A CropView from the croppylib library, held by its concrete type so callers can use its
     * cropping API directly.
     */
    @NonNull
    public final CropView cropView;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout filterLayout;
    @NonNull
    public final ConstraintLayout stickerLayout;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ImageView rotateImage;
    @NonNull
    public final ImageView flipImage;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout toolsBar;
    @NonNull
    public final LinearLayout optionsBar;
    @NonNull
    public final LinearLayout actionsBar;
    @NonNull
    public final LinearLayout sliderBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;

    /**
     * Each view is stored exactly once in a final field. The localFieldCount value goes to
     * ViewDataBinding, which sizes its table of observed fields with it. The subclass must pass
     * the views in this order, since several parameters share a type and swapping two of them
     * would still compile.
     */
    protected CropEditorBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, CropView cropView, ConstraintLayout toolbarLayout, ConstraintLayout footerLayout, ConstraintLayout filterLayout, ConstraintLayout stickerLayout, ConstraintLayout overlayLayout, ImageView previewImage, ImageView rotateImage, ImageView flipImage, LinearLayout bottomBar, LinearLayout toolsBar, LinearLayout optionsBar, LinearLayout actionsBar, LinearLayout sliderBar, TextView titleText, TextView subtitleText, TextView valueText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.cropView = cropView;
        this.toolbarLayout = toolbarLayout;
        this.footerLayout = footerLayout;
        this.filterLayout = filterLayout;
        this.stickerLayout = stickerLayout;
        this.overlayLayout = overlayLayout;
        this.previewImage = previewImage;
        this.rotateImage = rotateImage;
        this.flipImage = flipImage;
        this.bottomBar = bottomBar;
        this.toolsBar = toolsBar;
        this.optionsBar = optionsBar;
        this.actionsBar = actionsBar;
        this.sliderBar = sliderBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
    }
}
