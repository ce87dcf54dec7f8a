/*
 * Abstract data-binding base for the layout_main_screen layout. It holds final references to its
 * header, content, footer and overlay layouts, a card, images, an avatar, five icons, a list
 * container, a RecyclerView, a ScrollView, texts and a VideoView. It also holds the binding of an
 * included layout rather than a view. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and a generated subclass fills the fields and does the binding.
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

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imagePrimary;
    @NonNull
    public final ImageView imageSecondary;
    @NonNull
    public final ImageView imageTertiary;
    @NonNull
    public final ImageView imageQuaternary;
    /**
     * A RoundedImageView from the makeramen library; the other image fields are plain ImageViews.
     */
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    /**
     * The binding object of an included layout, not a View; its own views are reached through its
     * fields.
     */
    @NonNull
    public final AbstractCardInfoBinding includedBar;
    @NonNull
    public final LinearLayout listContainer;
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
     * Many parameters share a type, for example four ConstraintLayouts and four plain images, so
     * the subclass must pass them in this exact order. A swap would compile but wire the wrong
     * views.
     */
    protected MainScreenBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ConstraintLayout overlayLayout, CardView cardView, ImageView imagePrimary, ImageView imageSecondary, ImageView imageTertiary, ImageView imageQuaternary, RoundedImageView avatarImage, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, AbstractCardInfoBinding includedBar, LinearLayout listContainer, RecyclerView recyclerView, ScrollView scrollView, TextView titleText, TextView subtitleText, TextView detailText, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.overlayLayout = overlayLayout;
        this.cardView = cardView;
        this.imagePrimary = imagePrimary;
        this.imageSecondary = imageSecondary;
        this.imageTertiary = imageTertiary;
        this.imageQuaternary = imageQuaternary;
        this.avatarImage = avatarImage;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.includedBar = includedBar;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.videoView = videoView;
    }

    /**
     * Uses the default component from DataBindingUtil; the layout is created without a parent.
     */
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the layout params on the XML root are not applied until the caller adds
     * the view somewhere. The cast fails if the binding made for layout_main_screen is not a
     * MainScreenBinding.
     */
    @Deprecated
    @NonNull
    public static MainScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MainScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_main_screen, null, false, bindingComponent);
    }
}
