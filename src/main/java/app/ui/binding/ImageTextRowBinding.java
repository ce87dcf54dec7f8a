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

    protected ImageTextRowBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.icon = imageView;
        this.label = textView;
    }

    /**
     * When z is true and viewGroup is non-null, the root is attached to it. With z false,
     * viewGroup only supplies layout parameters.
     */
    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload with an explicit binding component, passed as Object.
     */
    @NonNull
    @Deprecated
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ImageTextRowBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.image_text_row, viewGroup, z, obj);
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
}
