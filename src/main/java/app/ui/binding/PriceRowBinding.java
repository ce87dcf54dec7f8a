/*
 * Base data binding for layout_price that exposes four text views as public fields, which
 * subclasses pass to the protected constructor. The static inflate method inflates the layout
 * through inflateInternal using the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public abstract class PriceRowBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView description;

    protected PriceRowBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , TextView subtitle
        , TextView price
        , TextView description
    ) {
        // The base constructor runs first, then each view is stored exactly as it was passed in.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.description = description;
    }

    @NonNull
    public static PriceRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PriceRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and its layout
        // parameters are not resolved until it is added to a container.
        return (PriceRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_price, null, false, component);
    }

}
