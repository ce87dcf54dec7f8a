package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for an icon, a container and six text views. It has no inflate method, so
 * subclasses supply the views through the constructor.
 */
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
	 * i is passed unchanged to ViewDataBinding as its third constructor argument.
	 */
	protected DetailBinding2(Object obj, View view, int i, ImageView imageView,
			LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3,
			TextView textView4, TextView textView5, TextView textView6) {
		super(obj, view, i);
		this.icon = imageView;
		this.container = linearLayout;
		this.titleText = textView;
		this.subtitleText = textView2;
		this.detailText = textView3;
		this.priceText = textView4;
		this.footerText = textView5;
		this.actionText = textView6;
	}
}
