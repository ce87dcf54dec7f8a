/*
 * Abstract binding for a layout with one icon and one label. Its static helpers inflate
 * LayoutIds.item_text_image and return the binding the data binding library creates for that
 * layout. inflate supplies the default binding component and delegates to inflateWithComponent,
 * which calls ViewDataBinding.inflateInternal and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ItemTextImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    protected ItemTextImageBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView iconImage,
            TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @NonNull
    public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.getDefaultComponent returns whatever component was set as the default,
        // which may be null.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextImageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent, @Nullable Object bindingComponent) {
        // This cast holds only if the binding made for item_text_image is this class or a subclass
        // of it.
        return (ItemTextImageBinding) ViewDataBinding.inflateInternal(
                inflater, LayoutIds.item_text_image, parent, attachToParent, bindingComponent);
    }
}
