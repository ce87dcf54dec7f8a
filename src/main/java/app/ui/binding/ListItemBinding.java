/*
 * Declares the views of a list item layout, including two included layouts exposed as their own
 * child bindings. It also provides static inflate methods that build the matching concrete
 * binding. Callers choose whether the inflated root joins a parent, and the base ViewDataBinding
 * handles rebinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import app.di.LayoutIds;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final CardView primaryCard;
    @NonNull
    public final CardView secondaryCard;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView countLabel;
    /**
     * Child binding for an included layout. Use its own fields to reach views inside the header
     * rather than searching this binding's root.
     */
    @NonNull
    public final GenerateErrorBinding headerInclude;
    @NonNull
    public final View dividerView;
    /**
     * Child binding for the footer include, reached the same way as headerInclude.
     */
    @NonNull
    public final ButtonRowBinding footerInclude;
    /**
     * Fifteen views arrive positionally. avatarImage and coverImage share a type, as do the two
     * cards and the two constraint layouts, so a misordered subclass call still compiles.
     */
    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , MaterialButton actionButton
        , TextView subtitleView
        , ConstraintLayout contentLayout
        , ConstraintLayout footerLayout
        , CardView primaryCard
        , CardView secondaryCard
        , RoundedImageView avatarImage
        , AppCompatImageView iconImage
        , RoundedImageView coverImage
        , RecyclerView itemList
        , TextView countLabel
        , GenerateErrorBinding headerInclude
        , View dividerView
        , ButtonRowBinding footerInclude
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.itemList = itemList;
        this.countLabel = countLabel;
        this.headerInclude = headerInclude;
        this.dividerView = dividerView;
        this.footerInclude = footerInclude;
    }
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Forwards to the component-taking variant with DataBindingUtil's default component.
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the root is added to parent. With false, parent only supplies
        // layout parameters for the root, and a null parent yields a detached view without them.
        // The cast assumes the layout id maps to a ListItemBinding subclass.
        return (ListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.FRAGMENT_PHOTO_PREMIUM_RESULT, parent, attachToParent, component);
    }
}
