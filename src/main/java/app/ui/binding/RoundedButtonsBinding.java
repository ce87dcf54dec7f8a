/*
 * Abstract binding for a layout with two buttons, an icon, a rounded image and a label in a
 * ConstraintLayout, with helpers that inflate LayoutIds.rounded_buttons. inflate takes only an
 * inflater, supplies the default binding component and delegates to inflateWithComponent. That
 * method inflates with no parent and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedButtonsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final TextView labelText;

    protected RoundedButtonsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            ConstraintLayout rootLayout,
            ImageView iconImage,
            RoundedImageView roundedImage,
            TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.roundedImage = roundedImage;
        this.labelText = labelText;
    }

    /**
     * No parent is given, so the caller must add the root view to a view tree itself.
     */
    @NonNull
    public static RoundedButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoundedButtonsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout attributes have no parent
        // to build layout params from. The cast assumes the layout's binding is this class or a
        // subclass of it.
        return (RoundedButtonsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.rounded_buttons,
                null, false, bindingComponent);
    }
}
