/*
 * Holds typed references to a layout with two icons, a title and a subtitle, set once by the
 * constructor. The static inflate methods create that layout through the data-binding runtime and
 * cast it to this abstract type.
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

public abstract class TwoImageTwoTextBinding extends ViewDataBinding {
    // Fields
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconTwo;

    // Constructor
    protected TwoImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconOne,
            ImageView iconTwo,
            TextView titleText,
            TextView subtitleText) {
        // Constructor order is icons, then title, then subtitle, unlike the field order; the two
        // TextViews are easy to swap without a compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // Inflation
    @NonNull
    public static TwoImageTwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoImageTwoTextBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // A non-null parent supplies layout parameters, and true also adds the root to it; the
        // cast assumes the runtime's binding for LayoutIds.twoImageTwoText extends this type.
        return (TwoImageTwoTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.twoImageTwoText, parent, attachToParent, component);
    }
}
