/*
 * Holds a layout's single TextView, passed in by a concrete subclass after the root view and field
 * count go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    protected AbstractSingleTextBinding(Object component, View view, int localFieldCount,
                                        TextView messageText) {
        super(component, view, localFieldCount);

        this.messageText = messageText;
    }
}
