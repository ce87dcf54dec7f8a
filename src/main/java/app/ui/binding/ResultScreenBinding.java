/*
 * Finds and holds the views of a result screen rooted in a ConstraintLayout, using plain view
 * binding with no data binding or rebinding. bind is the only way to build an instance. It looks
 * up each required child by id in a fixed order and casts the root. It then either returns a
 * binding with every field set or throws, naming the first id that was not found. Fields are final
 * and set once in the private constructor, and getRoot returns the view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.widget.SliderView;
import com.google.android.material.button.MaterialButton;

import app.di.ResourceIds;

public final class ResultScreenBinding implements ViewBinding {
    /**
     * The view bind was given, after the cast; contentLayout refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * A ConstraintLayout Group sets the visibility of the views it references as one unit; it has
     * no children of its own.
     */
    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final Group resultGroup;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final Group promptGroup;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView maskImage;

    @NonNull
    public final ImageView shadowImage;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final SliderView sliderView;

    @NonNull
    public final ImageView indicatorImage;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LinearLayout actionRow;

    /**
     * Same instance as rootLayout, because bind passes root for both parameters.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView messageText;

    /**
     * Typed as a plain View, so a view of any class with this id passes the lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * Called only from bind, after every lookup has succeeded; it just stores each argument.
     */
    private ResultScreenBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView backIcon,
            @NonNull MaterialButton continueButton,
            @NonNull Group loadingGroup,
            @NonNull Group resultGroup,
            @NonNull Group emptyGroup,
            @NonNull Group promptGroup,
            @NonNull ImageView previewImage,
            @NonNull ImageView thumbnailImage,
            @NonNull ImageView maskImage,
            @NonNull ImageView shadowImage,
            @NonNull ImageView overlayImage,
            @NonNull AppCompatImageView closeIcon,
            @NonNull ImageView menuIcon,
            @NonNull SliderView sliderView,
            @NonNull ImageView indicatorImage,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull LinearLayout actionRow,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView messageText,
            @NonNull View dividerView
    ) {
        this.rootLayout = root;
        this.backIcon = backIcon;
        this.continueButton = continueButton;
        this.loadingGroup = loadingGroup;
        this.resultGroup = resultGroup;
        this.emptyGroup = emptyGroup;
        this.promptGroup = promptGroup;
        this.previewImage = previewImage;
        this.thumbnailImage = thumbnailImage;
        this.maskImage = maskImage;
        this.shadowImage = shadowImage;
        this.overlayImage = overlayImage;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.sliderView = sliderView;
        this.indicatorImage = indicatorImage;
        this.loadingAnimation = loadingAnimation;
        this.actionRow = actionRow;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.dividerView = dividerView;
    }

    /**
     * Returns the view given to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup searches only below rootView, and the first null ends the search.
     */
    @NonNull
    public static ResultScreenBinding bind(@NonNull View rootView) {

        // Holds the id of the lookup in progress, so the exception after the labeled break can
        // name it.
        int id;
        missingId: {
            // This lookup runs first; if the back icon is missing, the message names
            // ResourceIds.back_icon and no later id is tried.
            id = ResourceIds.back_icon;
            // The returned type is inferred from the variable, so a view with this id but a
            // different class throws ClassCastException here instead of returning null.
            AppCompatImageView back_icon = ViewBindings.findChildViewById(rootView, id);
            if (back_icon == null) {
                break missingId;
            }

            id = ResourceIds.continueButton;
            MaterialButton continue_button = ViewBindings.findChildViewById(rootView, id);
            if (continue_button == null) {
                break missingId;
            }

            id = ResourceIds.loadingGroup;
            Group loading_group = ViewBindings.findChildViewById(rootView, id);
            if (loading_group == null) {
                break missingId;
            }

            id = ResourceIds.resultGroup;
            Group result_group = ViewBindings.findChildViewById(rootView, id);
            if (result_group == null) {
                break missingId;
            }

            id = ResourceIds.emptyGroup;
            Group empty_group = ViewBindings.findChildViewById(rootView, id);
            if (empty_group == null) {
                break missingId;
            }

            id = ResourceIds.promptGroup;
            Group prompt_group = ViewBindings.findChildViewById(rootView, id);
            if (prompt_group == null) {
                break missingId;
            }

            id = ResourceIds.preview_image;
            ImageView preview_image = ViewBindings.findChildViewById(rootView, id);
            if (preview_image == null) {
                break missingId;
            }

            id = ResourceIds.thumbnail_image;
            ImageView thumbnail_image = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail_image == null) {
                break missingId;
            }

            // Checks run in a fixed order. A layout missing both mask_image and shadow_image
            // reports only mask_image, because it is checked first.
            id = ResourceIds.mask_image;
            ImageView mask_image = ViewBindings.findChildViewById(rootView, id);
            if (mask_image == null) {
                break missingId;
            }

            id = ResourceIds.shadow_image;
            ImageView shadow_image = ViewBindings.findChildViewById(rootView, id);
            if (shadow_image == null) {
                break missingId;
            }

            id = ResourceIds.overlay_image;
            ImageView overlay_image = ViewBindings.findChildViewById(rootView, id);
            if (overlay_image == null) {
                break missingId;
            }

            id = ResourceIds.closeIcon;
            AppCompatImageView close_icon = ViewBindings.findChildViewById(rootView, id);
            if (close_icon == null) {
                break missingId;
            }

            id = ResourceIds.menu_icon;
            ImageView menu_icon = ViewBindings.findChildViewById(rootView, id);
            if (menu_icon == null) {
                break missingId;
            }

            id = ResourceIds.slider_view;
            SliderView slider_view = ViewBindings.findChildViewById(rootView, id);
            if (slider_view == null) {
                break missingId;
            }

            id = ResourceIds.indicator_image;
            ImageView indicator_image = ViewBindings.findChildViewById(rootView, id);
            if (indicator_image == null) {
                break missingId;
            }

            id = ResourceIds.loadingAnimation;
            LottieAnimationView loading_animation = ViewBindings.findChildViewById(rootView, id);
            if (loading_animation == null) {
                break missingId;
            }

            id = ResourceIds.action_row;
            LinearLayout action_row = ViewBindings.findChildViewById(rootView, id);
            if (action_row == null) {
                break missingId;
            }

            // The cast runs after all the lookups up to the action row. A missing earlier child is
            // therefore reported by name before a root that is not a ConstraintLayout fails with
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = ResourceIds.messageText;
            TextView message_text = ViewBindings.findChildViewById(rootView, id);
            if (message_text == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all 19 children were found.
            id = ResourceIds.divider_view;
            View divider_view = ViewBindings.findChildViewById(rootView, id);
            if (divider_view == null) {
                break missingId;
            }

            // root appears twice, as the root and as contentLayout, so the 21 arguments come from
            // 19 lookups plus the cast root used twice.
            return new ResultScreenBinding(root, back_icon, continue_button, loading_group,
                    result_group, empty_group, prompt_group, preview_image, thumbnail_image,
                    mask_image, shadow_image, overlay_image, close_icon, menu_icon, slider_view,
                    indicator_image, loading_animation, action_row, root, message_text, divider_view
            );
        }
        // Reached only through a break; getResourceName turns the integer id into its readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
