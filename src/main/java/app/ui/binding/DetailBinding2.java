/*
 * Holds eight views of one layout, an image, a linear container and six text views, as public
 * final references so subclasses and callers reach them without lookups. A subclass constructor
 * must pass the views in the parameter order shown. The class has no inflate or bind method, so
 * instances come only from a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding2 extends ViewDataBinding {

	@NonNull
	public final ImageView icon;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView detailText;
	@NonNull
	public final TextView priceText;
	@NonNull
	public final TextView footerText;
	@NonNull
	public final TextView actionText;

	/**
	 * localFieldCount is passed unchanged to ViewDataBinding as its third constructor argument.
	 */
	protected DetailBinding2(Object bindingComponent, View view, int localFieldCount, ImageView icon,
			LinearLayout container, TextView titleText, TextView subtitleText, TextView detailText,
			TextView priceText, TextView footerText, TextView actionText) {
		super(bindingComponent, view, localFieldCount);
		this.icon = icon;
		this.container = container;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
		this.priceText = priceText;
		this.footerText = footerText;
		this.actionText = actionText;
	}
}
