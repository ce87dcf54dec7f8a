/*
 * Holds direct references to the nine views of a panel: a button, a title, two icons, a frame, a
 * body layout, a container and two recycler lists, so code can reach them without looking views up
 * by id. A concrete subclass finds the views and hands them to the protected constructor. That
 * constructor passes the binding component, root view and field count to ViewDataBinding and
 * stores each view reference once in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RelativeLayout layoutBody;

    @NonNull
    public final RecyclerView recyclerBottom;

    @NonNull
    public final RecyclerView recyclerTop;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameter order differs from field order: recyclerTop comes before recyclerBottom, and
     * layoutBody follows both, so a subclass must pass its views in this parameter order, not in
     * field order.
     */
    protected ButtonPanelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, ConstraintLayout container, FrameLayout frame, ImageView icon, AppCompatImageView iconView, RecyclerView recyclerTop, RecyclerView recyclerBottom, RelativeLayout layoutBody, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.frame = frame;
        this.icon = icon;
        this.iconView = iconView;
        this.recyclerTop = recyclerTop;
        this.recyclerBottom = recyclerBottom;
        this.layoutBody = layoutBody;
        this.title = title;
    }
}
