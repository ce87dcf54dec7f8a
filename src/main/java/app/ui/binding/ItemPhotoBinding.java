/*
 * Holds twelve views of a photo item as final fields, among them a Fresco SimpleDraweeView for the
 * photo, a MaterialButton, a ConstraintLayout Group, and two plain views for the divider and
 * shadow. A concrete subclass supplies all of them once through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPhotoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A ConstraintLayout Group changes the visibility of the views it references all at once, so
     * hiding it can hide views held in other fields here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView badgeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView;
    @NonNull
    public final android.widget.ImageView overlayView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Typed as a plain View, so only generic View calls apply without a cast.
     */
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.view.View shadowView;

    protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView iconView,
        com.google.android.material.button.MaterialButton actionButton,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.constraintlayout.widget.Group group,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        android.widget.ImageView badgeView,
        androidx.appcompat.widget.AppCompatImageView closeView,
        com.facebook.drawee.view.SimpleDraweeView photoView,
        android.widget.ImageView overlayView,
        android.widget.TextView titleView,
        android.view.View dividerView,
        android.view.View shadowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.group = group;
        this.contentLayout = contentLayout;
        this.badgeView = badgeView;
        this.closeView = closeView;
        this.photoView = photoView;
        this.overlayView = overlayView;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
    }
}
