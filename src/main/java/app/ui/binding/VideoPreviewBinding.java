/*
 * Holds the views of a video preview screen as public final fields, one VideoView among them, for
 * a subclass to supply through the protected constructor. No inflate helper, variables or binding
 * logic appear here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoPreviewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View scrim;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView thumbList;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final VideoView videoView;

    /**
     * The parameter order differs from the field order: bottomDivider comes last here but is the
     * fourth field. Subclasses must pass views positionally in this order, and localFieldCount
     * goes straight to the superclass.
     */
    protected VideoPreviewBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, ImageView previewImage, ImageView thumbnailImage, ImageView closeIcon, LinearLayout controlsLayout, RecyclerView thumbList, View scrim, TextView descriptionText, TextView durationText, TextView footerText, TextView hintText, TextView labelText, TextView subtitleText, TextView timeText, TextView titleText, VideoView videoView, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.previewImage = previewImage;
        this.thumbnailImage = thumbnailImage;
        this.bottomDivider = bottomDivider;
        this.closeIcon = closeIcon;
        this.controlsLayout = controlsLayout;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.scrim = scrim;
        this.subtitleText = subtitleText;
        this.thumbList = thumbList;
        this.timeText = timeText;
        this.titleText = titleText;
        this.videoView = videoView;
    }
}
