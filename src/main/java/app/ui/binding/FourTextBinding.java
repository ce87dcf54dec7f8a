/*
 * Holds the four text views of the four_text layout and offers static methods that inflate it.
 * inflate supplies the default DataBindingComponent. inflateWithComponent passes the layout id to
 * inflateInternal with no parent and attachToRoot false, then casts the result to this type. The
 * returned root is therefore not attached to any parent, and its layout params are not resolved
 * against one.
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

public abstract class FourTextBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView valueText;

	@NonNull
	public final TextView footerText;

	protected FourTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView valueText, TextView footerText) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.footerText = footerText;
	}

	@NonNull
	public static FourTextBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FourTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		return (FourTextBinding) inflateInternal(inflater, LayoutIds.four_text,
				null, false, bindingComponent);
	}
}
