/*
 * Exposes the four views of layout_image_text_pair, an icon, a ConstraintLayout root and two text
 * views, as final public fields. It also offers static inflate methods that build the layout
 * through ViewDataBinding. The three-argument inflate fills in the default component and delegates
 * to the four-argument one, which inflates the layout and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds;

public abstract class ImageTextPairBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;

    /**
     * The base class is initialised with the component, root and observable slot count before the
     * four views are stored exactly as given.
     */
    protected ImageTextPairBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleText
        , android.widget.TextView descriptionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        // DataBindingUtil's default component is used, so callers needing a specific component
        // must call the other overload.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // root and attachToParent pass straight through. When attachToParent is true the inflated
        // view is added to root, and otherwise root only supplies layout parameters if it is
        // non-null.
        return (ImageTextPairBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                LayoutIds.layout_image_text_pair, root, attachToParent, bindingComponent);
    }

}
