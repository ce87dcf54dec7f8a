package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * A data binding base class for a row with a button, an icon and a label inside a container layout.
 */
public abstract class ButtonRowBinding extends ViewDataBinding {

    // The button itself
    @NonNull
    public final AppCompatButton button;

    // The icon
    @NonNull
    public final ImageView icon;

    // The root layout
    @NonNull
    public final LinearLayout container;

    // The label text view
    @NonNull
    public final TextView label;

    protected ButtonRowBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               AppCompatButton button,
                               ImageView icon,
                               LinearLayout container,
                               TextView label) {

        super(bindingComponent, root, localFieldCount);
        // assign fields
        this.button = button;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

}
