/*
 * Declares the views of the video gallery layout and static factories that inflate it through the
 * data binding library. The abstract class holds final references that a subclass constructor sets
 * once. inflate passes the layout id to the library, which chooses the concrete binding class and
 * returns it typed as this class. No rebinding state lives here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import app.di.LayoutIds;

public abstract class VideoGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topBar;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final ConstraintLayout contentPanel;
    @NonNull
    public final CardView infoCard;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final VideoView videoView;

    /**
     * Receives every view from a subclass that has already mapped the layout; the order of the
     * parameters must match the order in that subclass's call.
     */
    protected VideoGalleryBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout topBar, ConstraintLayout bottomBar,
                                  ConstraintLayout contentPanel, CardView infoCard, ImageView coverImage, ImageView thumbnail, ImageView icon,
                                  ImageView logo, RoundedImageView avatar, ImageView badge, ImageView arrow, ImageView playButton,
                                  ImageView closeIcon, ImageView checkIcon, LinearLayout tagContainer, RecyclerView recyclerView, ScrollView scrollView,
                                  TextView titleText, TextView subtitleText, TextView detailText, VideoView videoView) {
        // Passes the component, root and observed-field count to the parent; each view field below
        // is assigned exactly once.
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.contentPanel = contentPanel;
        this.infoCard = infoCard;
        this.coverImage = coverImage;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.logo = logo;
        this.avatar = avatar;
        this.badge = badge;
        this.arrow = arrow;
        this.playButton = playButton;
        this.closeIcon = closeIcon;
        this.checkIcon = checkIcon;
        this.tagContainer = tagContainer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.videoView = videoView;
    }

    /**
     * Delegates to the two-argument form, passing DataBindingUtil's default component, which may
     * be null when none has been set.
     */
    @NonNull
    public static VideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload lets a caller pass its own binding component; the single-argument
     * form calls it with the default.
     */
    @Deprecated
    @NonNull
    public static VideoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToParent is false, so the root comes back unattached and
        // without layout params from a parent. If the layout's binding is not a
        // VideoGalleryBinding, the inferred cast throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.video_gallery, null, false, bindingComponent);
    }
}
