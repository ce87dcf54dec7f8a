/*
 * Holds the single fragment container view of its layout as a public final field, set once by the
 * protected constructor that a concrete binding calls.
 */
package app.ui.binding;

import android.view.View;

public abstract class FragmentContainerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.fragment.app.FragmentContainerView container;

    protected FragmentContainerBinding(Object component, View view, int localFieldCount,
            androidx.fragment.app.FragmentContainerView container) {
        super(component, view, localFieldCount);
        this.container = container;
    }

}
