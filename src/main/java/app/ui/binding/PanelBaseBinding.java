/*
 * Abstract data binding base whose single field is the included LottieTextBinding, set once by
 * subclasses such as LoadingBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final LottieTextBinding contentBinding;

    protected PanelBaseBinding(Object bindingComponent, View root, int localFieldCount, LottieTextBinding contentBinding) {
        super(bindingComponent, root, localFieldCount);
        this.contentBinding = contentBinding;
    }
}
