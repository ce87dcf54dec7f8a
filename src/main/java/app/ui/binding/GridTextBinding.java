/*
 * Exposes a GridLayout and six text views as public final fields, which a subclass constructor
 * sets once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridTextBinding extends ViewDataBinding {

	@NonNull
	public final GridLayout gridLayout;

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	@NonNull
	public final TextView thirdText;

	@NonNull
	public final TextView fourthText;

	@NonNull
	public final TextView fifthText;

	@NonNull
	public final TextView sixthText;

	/**
	 * The six TextView parameters share one type, so their order here is the only thing that ties
	 * each view to firstText through sixthText.
	 */
	protected GridTextBinding(Object bindingComponent, View root, int localFieldCount, GridLayout gridLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
		super(bindingComponent, root, localFieldCount);
		this.gridLayout = gridLayout;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
		this.sixthText = sixthText;
	}
}
