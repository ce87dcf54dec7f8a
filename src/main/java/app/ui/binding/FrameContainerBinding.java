/*
 * Holds the views of a layout with a root constraint layout, a frame container, a divider and an
 * included toolbar, whose own views are reached through ItemPairBinding. All four are public final
 * fields set once in the protected constructor, which forwards the component, root view and
 * localFieldCount to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameContainer;

    @androidx.annotation.NonNull
    public final ItemPairBinding includedToolbar;

    @androidx.annotation.NonNull
    public final android.view.View divider;

    protected FrameContainerBinding(Object component, View view, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            android.widget.FrameLayout frameContainer,
            ItemPairBinding includedToolbar,
            android.view.View divider) {
        super(component, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.includedToolbar = includedToolbar;
        this.divider = divider;
    }

}
