/*
 * Exposes the icon, the content and action layouts and two text views of a status row, and
 * inflates that layout into its binding, which ListRowBinding implements. The one-argument inflate
 * passes the default binding component to the deprecated two-argument form, which builds a
 * detached root through ViewDataBinding. The final fields, declared last, are assigned once in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class StatusRowBinding extends ViewDataBinding {

    protected StatusRowBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView icon,
                               LinearLayout contentLayout, RelativeLayout actionLayout, TextView titleText,
                               TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static StatusRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StatusRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent with attachment off means no layout parameters are applied. The cast fails
        // unless the layout's binding extends StatusRowBinding.
        return (StatusRowBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.status_row, null, false, bindingComponent);
    }

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
}
