/*
 * Holds typed references to the five views of the button panel layout and inflates that layout.
 * inflate supplies the default binding component and delegates to inflateWithBinding, which asks
 * the data binding library to build the concrete subclass bound to LayoutIds.buttonPanel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ButtonPanelBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final TextView subtitleText;

    /**
     * Subclasses pass the views in this fixed order. primaryButton and secondaryButton share a
     * type, as do titleText and subtitleText, so swapping either pair would still compile.
     */
    protected ButtonPanelBinding2(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton primaryButton
            , ImageView iconImage
            , TextView titleText
            , AppCompatButton secondaryButton
            , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithBinding(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ButtonPanelBinding2 inflateWithBinding(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and attachToParent false, so the caller must add
        // the returned root view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.buttonPanel, null, false, component);
    }
}
