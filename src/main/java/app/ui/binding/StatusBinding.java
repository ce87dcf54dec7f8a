/*
 * An abstract data binding that holds one status TextView; a subclass supplies that view, the
 * component, the root and the observed-field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView statusText;

    protected StatusBinding(Object bindingComponent, View root, int localFieldCount, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
    }
}
