/*
 * Holds typed references to the views of an image card layout as public final fields, plus one
 * nested binding for an included layout. The class is abstract. A subclass creates the binding and
 * hands every view to the protected constructor in a fixed order. The fields never change after
 * construction, so a caller can keep them for the life of the binding.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A ConstraintLayout Group is not a container. Changing its visibility changes the visibility
     * of each view it references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageOne;

    /**
     * Unlike the plain ImageViews here, a ShapeableImageView draws its content clipped to the
     * shape set on it.
     */
    @NonNull
    public final ShapeableImageView shapeImage;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    /**
     * A nested binding for an included layout, not a View; its views are reached through its own
     * fields.
     */
    @NonNull
    public final AbstractCardInfoBinding countdownInclude;

    @NonNull
    public final LinearLayout linearRoot;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * The parameter order must match the subclass's call. Many parameters share a type, such as
     * the five ImageViews and four TextViews, so swapping two would compile and bind the wrong
     * views to these fields.
     */
    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               @NonNull AppCompatImageView iconView,
                               @NonNull MaterialButton positiveButton,
                               @NonNull MaterialButton negativeButton,
                               @NonNull ConstraintLayout contentLayout, @NonNull Group group,
                               @NonNull ImageView imageOne, @NonNull ShapeableImageView shapeImage,
                               @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
                               @NonNull ImageView imageFour, @NonNull ImageView imageFive,
                               @NonNull AbstractCardInfoBinding countdownInclude,
                               @NonNull LinearLayout linearRoot,
                               @NonNull ConstraintLayout innerLayout, @NonNull TextView textOne,
                               @NonNull TextView textTwo, @NonNull TextView textThree,
                               @NonNull TextView textFour) {
        // Hands the component, root and observed-field count to ViewDataBinding before the views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.contentLayout = contentLayout;
        this.group = group;
        this.imageOne = imageOne;
        this.shapeImage = shapeImage;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.countdownInclude = countdownInclude;
        this.linearRoot = linearRoot;
        this.innerLayout = innerLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
