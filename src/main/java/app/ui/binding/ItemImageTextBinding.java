/*
 * Abstract data-binding base for the item_image_text layout, holding its icon and four text views.
 * The static inflate methods create the layout without a parent, and a generated subclass does the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ItemImageTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView action;

    /**
     * The four TextView parameters share a type, so their order must match the subclass exactly.
     */
    protected ItemImageTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, TextView title, TextView subtitle, TextView caption, TextView action) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.action = action;
    }

    @NonNull
    public static ItemImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast, which fails if the binding made for item_image_text is not an
     * ItemImageTextBinding.
     */
    @Deprecated
    @NonNull
    public static ItemImageTextBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemImageTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_image_text, null, false, bindingComponent);
    }
}
