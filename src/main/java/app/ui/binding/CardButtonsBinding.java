/*
 * Binds a card layout with a message text, a detail text and two buttons. mapBindings fills a
 * five-slot array, with the CardView root at 0 and the four id-mapped views at 1 to 4. The private
 * constructor hands the four views to TwoButtonDialogBinding, clears the root's tag and then lets
 * setRootTag attach this binding. There are no variables or observed fields, so dirtyFlags is the
 * only state: invalidateAll sets it to 1 and asks for a rebind, and executeBindings resets it to
 * 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class CardButtonsBinding extends TwoButtonDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ResourceIds.message_text, 1);
        viewsWithIds.put(ResourceIds.detail_text, 2);
        viewsWithIds.put(ResourceIds.first_button, 3);
        viewsWithIds.put(ResourceIds.second_button, 4);
    }

    @NonNull
    private final CardView rootCard;

    private long dirtyFlags = -1;

    public CardButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includedBindings, viewsWithIds));
    }

    private CardButtonsBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The buttons from slots
        // 3 and 4 come first, then the detail text from slot 2 before the message text from slot
        // 1.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (androidx.appcompat.widget.AppCompatButton) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);

        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, since the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
