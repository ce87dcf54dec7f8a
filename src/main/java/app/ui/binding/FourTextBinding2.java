/*
 * Exposes four text views of one layout and inflates that layout into its matching binding
 * subclass. Callers use the one-argument inflate, which forwards the default binding component to
 * the two-argument form. That form asks ViewDataBinding to inflate the layout and build whatever
 * binding class is registered for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class FourTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView footerText;

    protected FourTextBinding2(Object bindingComponent, View view, int localFieldCount, TextView titleText,
                               TextView subtitleText, TextView priceText, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

    @NonNull
    public static FourTextBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FourTextBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The root is inflated with no parent and is not attached, so it gets no layout parameters
        // until the caller adds it. The cast fails if the layout's binding is not a
        // FourTextBinding2 subclass such as LabelGroupBinding.
        return (FourTextBinding2) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.four_text,
                null, false, bindingComponent);
    }

}
