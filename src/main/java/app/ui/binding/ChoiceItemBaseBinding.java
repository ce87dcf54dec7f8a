/*
 * Abstract data binding base for the item_choice layout. It holds the row's root, cover image,
 * radio button, title and divider. Its static inflate helpers create the binding through the data
 * binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.di.LayoutIds;

public abstract class ChoiceItemBaseBinding extends ViewDataBinding {

    @NonNull
        public final RoundedImageView coverImage;
    @NonNull
        public final AppCompatRadioButton selectRadio;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
        public final View divider;

    protected ChoiceItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RoundedImageView coverImage, AppCompatRadioButton selectRadio, TextView titleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.selectRadio = selectRadio;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static ChoiceItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set
        // through DataBindingUtil.
        return ChoiceItemBaseBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChoiceItemBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates item_choice and attaches it to parent only when attachToParent
        // is true. It returns the binding the library builds for that layout, typed as
        // ChoiceItemBaseBinding. parent may be null.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_choice, parent, attachToParent, component);
    }
}
