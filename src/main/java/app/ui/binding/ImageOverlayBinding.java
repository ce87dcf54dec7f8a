/*
 * Holds the views of a layout with three app-compat image views, a constraint layout container and
 * a text label as public final fields. The protected constructor forwards the component, root view
 * and localFieldCount to ViewDataBinding and stores each view in parameter order. A subclass must
 * supply the views in that order, because the three icons share one type and the compiler would
 * not catch them being swapped.
 */
package app.ui.binding;

import android.view.View;

public abstract class ImageOverlayBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView thirdIcon;

    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    protected ImageOverlayBinding(Object component, View view, int localFieldCount,
            androidx.appcompat.widget.AppCompatImageView firstIcon,
            androidx.appcompat.widget.AppCompatImageView secondIcon,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.appcompat.widget.AppCompatImageView thirdIcon,
            android.widget.TextView label) {
        super(component, view, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.container = container;
        this.thirdIcon = thirdIcon;
        this.label = label;
    }

}
