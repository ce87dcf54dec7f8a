/*
 * Binds a card layout whose root is a CardView and which declares no binding variables. The public
 * constructor has mapBindings collect the root and thirteen id-tagged views into a 14-slot array.
 * The private constructor then passes those views to CountdownButtonsBinding in its argument
 * order. dirtyFlags records whether a rebind pass is still owed, and with nothing to bind, that
 * pass only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.ResourceIds;

public class CountdownCardBindingImpl extends CountdownButtonsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each ResourceIds entry is mapped to its slot in the array that mapBindings fills, and
        // slot 0 is reserved for the root. For example, the view with id countdownCardTimer lands
        // in slot 8 and becomes the last constructor argument.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.countdownCardIcon, 1);
        viewsWithIds.put(ResourceIds.countdownCardPrimaryButton, 2);
        viewsWithIds.put(ResourceIds.countdownCardContent, 3);
        viewsWithIds.put(ResourceIds.countdownCardSubtitle, 4);
        viewsWithIds.put(ResourceIds.countdownCardLabel, 5);
        viewsWithIds.put(ResourceIds.countdownCardHint, 6);
        viewsWithIds.put(ResourceIds.countdownCardSecondaryButton, 7);
        viewsWithIds.put(ResourceIds.countdownCardTimer, 8);
        viewsWithIds.put(ResourceIds.countdownCardDetail, 9);
        viewsWithIds.put(ResourceIds.countdownCardPreview, 10);
        viewsWithIds.put(ResourceIds.countdownCardFooter, 11);
        viewsWithIds.put(ResourceIds.commonText, 12);
        viewsWithIds.put(ResourceIds.commonImage, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public CountdownCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 14: one root slot plus thirteen mapped ids. No layout is included
        // here, so includes is null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private CountdownCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means this binding observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.elrino.artimindchatbox.widget.CountdownView) bindings[8]
            );
        // The root CardView is kept in this class's own field, and its tag is cleared. setRootTag
        // then associates this binding with root.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // This runs after the dirtyFlags initializer, so it replaces the all-ones start value with
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and a single bit is enough because
                // there are no variables to track separately.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock as the writes in invalidateAll and
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view is updated. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist, so every variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
