/*
 * Binds a card row layout that has no variables to update. The constructor walks the inflated tree
 * once and passes the eight id-tagged views to the CardCheckBinding constructor. The dirty flag
 * becomes nonzero on construction or invalidateAll and returns to zero when executeBindings runs.
 * So hasPendingBindings only reports whether a scheduled pass has yet to run; the pass itself
 * changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class CardItemBinding3 extends CardCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * slots 1 to 8 fill the nine-entry array. For example, card_view lands in slot 3 and reaches
     * the parent constructor as the CardView argument, while card_first_text in slot 2 becomes its
     * seventh view argument.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ResourceIds.card_image, 1);
        viewsWithIds.put(ResourceIds.card_first_text, 2);
        viewsWithIds.put(ResourceIds.card_view, 3);
        viewsWithIds.put(ResourceIds.card_second_text, 4);
        viewsWithIds.put(ResourceIds.card_container, 5);
        viewsWithIds.put(ResourceIds.card_third_text, 6);
        viewsWithIds.put(ResourceIds.card_fourth_text, 7);
        viewsWithIds.put(ResourceIds.card_checkbox, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // control flags
    private long dirtyFlags = -1L;

    public CardItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private CardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (CheckBox) bindings[8]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping has read it. setRootTag then stores this binding
        // on the root view so the binding can be found from that view again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1. The lock keeps this
            // read consistent with the writes in invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
