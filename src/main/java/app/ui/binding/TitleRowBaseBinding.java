/*
 * Abstract data binding base that stores a row's label, icon, value and caption views as public
 * final fields, filled once by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView captionText;

    /**
     * labelText, valueText and captionText share the TextView type, so subclasses must pass them
     * in this order.
     */
    protected TitleRowBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText, AppCompatImageView iconImage, TextView valueText, TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.captionText = captionText;
    }
}
