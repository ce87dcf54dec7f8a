/*
 * Holds a confirm button and a message text. A concrete subclass finds both views and passes them
 * to the constructor, and the public final fields expose them from then on.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

	@NonNull
	public final Button confirmButton;

	@NonNull
	public final TextView messageText;

	protected ButtonTextBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, TextView messageText) {
		super(bindingComponent, root, localFieldCount);
		this.confirmButton = confirmButton;
		this.messageText = messageText;
	}
}
