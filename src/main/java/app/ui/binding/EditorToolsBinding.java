/*
 * Abstract data-binding base for the layout_editor_tools layout. It holds final references to its
 * root, images, six tool icons, labels and dividers. The static inflate methods create the layout
 * through ViewDataBinding.inflateInternal. A generated subclass fills the fields and performs the
 * actual binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.di.LayoutIds;

public abstract class EditorToolsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final ImageView toolIconOne;
    @NonNull
    public final ImageView toolIconTwo;
    @NonNull
    public final ImageView toolIconThree;
    @NonNull
    public final ImageView toolIconFour;
    @NonNull
    public final ImageView toolIconFive;
    @NonNull
    public final ImageView toolIconSix;
    @NonNull
    public final LinearLayout toolsContainer;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;

    /**
     * Several parameters share a type, such as the six ImageView icons, so a wrong argument order
     * would still compile and wire the wrong views.
     */
    protected EditorToolsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView backgroundImage, ImageView overlayImage, ShapeableImageView shapeImage, ImageView toolIconOne, ImageView toolIconTwo, ImageView toolIconThree, ImageView toolIconFour, ImageView toolIconFive, ImageView toolIconSix, LinearLayout toolsContainer, TextView labelOne, TextView labelTwo, TextView labelThree, View dividerTop, View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.overlayImage = overlayImage;
        this.shapeImage = shapeImage;
        this.toolIconOne = toolIconOne;
        this.toolIconTwo = toolIconTwo;
        this.toolIconThree = toolIconThree;
        this.toolIconFour = toolIconFour;
        this.toolIconFive = toolIconFive;
        this.toolIconSix = toolIconSix;
        this.toolsContainer = toolsContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Uses the default binding component set on DataBindingUtil and creates the layout with no
     * parent.
     */
    @NonNull
    public static EditorToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent is null and the layout is not attached, so the layout params on the root in the
     * XML are not applied until the caller adds the view to a parent. The cast fails if the
     * binding made for layout_editor_tools is not an EditorToolsBinding.
     */
    @Deprecated
    @NonNull
    public static EditorToolsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EditorToolsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_editor_tools, null, false, bindingComponent);
    }
}
