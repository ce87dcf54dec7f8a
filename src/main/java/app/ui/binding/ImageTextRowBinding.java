/*
 * Exposes the icon and label of an image-and-text row and inflates that layout into its binding,
 * which IconTitleBinding implements. The three-argument inflate passes the default binding
 * component to the four-argument one, which inflates the row layout through ViewDataBinding and
 * casts the result. The fields are declared after the methods but are final and set only in the
 * constructor.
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

public abstract class ImageTextRowBinding extends ViewDataBinding {

    protected ImageTextRowBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, TextView label) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * When attachToParent is true and parent is non-null, the root is attached to it. With
     * attachToParent false, parent only supplies layout parameters.
     */
    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only when the binding registered for this layout extends
        // ImageTextRowBinding.
        return (ImageTextRowBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.image_text_row, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
}
