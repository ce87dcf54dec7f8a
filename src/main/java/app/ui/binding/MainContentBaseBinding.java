/*
 * Abstract data binding base that holds twenty-one references for a main content layout: frames,
 * images, icons, two rows, three text views, two plain views and an included
 * ShimmerLoadingBinding. The fields are public final and set once in the constructor. Subclasses
 * must supply every one of them, and callers read them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MainContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView starIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView moreIcon;
    /**
     * Unlike the other fields, this is a nested binding, not a view; its own views are reached
     * through it.
     */
    @NonNull
    public final ShimmerLoadingBinding playerControls;
    @NonNull
    public final LinearLayout infoRow;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MaterialTextView captionText;
    @NonNull
    public final View divider;
    @NonNull
    public final View spacer;

    /**
     * Seven ImageView parameters (checkIcon through moreIcon) sit next to each other, and
     * FrameLayout, TextView and View pairs also repeat. Swapping two of them still compiles and
     * silently wires the wrong view, so subclasses must keep this exact order.
     */
    protected MainContentBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout overlayFrame, ConstraintLayout rootLayout, FrameLayout leftFrame, FrameLayout rightFrame, ImageView thumbnail, ShapeableImageView avatarImage, ImageView checkIcon, ImageView starIcon, ImageView shareIcon, ImageView likeIcon, ImageView menuIcon, ImageView closeIcon, ImageView moreIcon, ShimmerLoadingBinding playerControls, LinearLayout infoRow, LinearLayout actionRow, TextView titleText, TextView subtitleText, MaterialTextView captionText, View divider, View spacer) {
        super(bindingComponent, root, localFieldCount);
        this.overlayFrame = overlayFrame;
        this.rootLayout = rootLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.thumbnail = thumbnail;
        this.avatarImage = avatarImage;
        this.checkIcon = checkIcon;
        this.starIcon = starIcon;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.menuIcon = menuIcon;
        this.closeIcon = closeIcon;
        this.moreIcon = moreIcon;
        this.playerControls = playerControls;
        this.infoRow = infoRow;
        this.actionRow = actionRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.divider = divider;
        this.spacer = spacer;
    }
}
