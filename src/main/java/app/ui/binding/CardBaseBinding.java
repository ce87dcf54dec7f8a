/*
 * Abstract data binding base that stores a card layout's button, two cards, two images and an
 * included ButtonRowBinding as public final fields for subclasses to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final CardView leftCard;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ButtonRowBinding infoPanel;
    @NonNull
    public final CardView rightCard;

    /**
     * Parameter order differs from field order: rightCard comes third, and thumbnail and badge
     * follow it. Both cards share a type and both images share a type, so subclasses must pass
     * them in exactly this order.
     */
    protected CardBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, CardView leftCard, CardView rightCard, ImageView thumbnail, ImageView badge, ButtonRowBinding infoPanel) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.infoPanel = infoPanel;
    }
}
