/*
 * Holds a screen's root layout, an icon, two texts and a divider alongside four nested bindings
 * for included layouts: ListBinding, ResultScreenBinding, AbstractListScreenBinding and
 * AbstractCardInfoBinding. A subclass resolves the views and nested bindings and passes them to
 * the protected constructor. That constructor forwards its first three arguments to
 * ViewDataBinding and stores the rest in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This field and the other three binding fields are binding objects for included layouts, not
     * views. Reach their views through their own fields.
     */
    @NonNull
    public final ListBinding toolbarBinding;

    @NonNull
    public final ResultScreenBinding contentBinding;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AbstractListScreenBinding includedBinding;

    @NonNull
    public final AbstractCardInfoBinding includedBinding2;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    protected ContentBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            ListBinding toolbarBinding,
            ResultScreenBinding contentBinding,
            ImageView iconImage,
            AbstractListScreenBinding includedBinding,
            AbstractCardInfoBinding includedBinding2,
            TextView titleText,
            TextView subtitleText,
            View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.contentBinding = contentBinding;
        this.iconImage = iconImage;
        this.includedBinding = includedBinding;
        this.includedBinding2 = includedBinding2;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
