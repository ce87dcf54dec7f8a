/*
 * Binds a panel of two Material buttons, an icon, a rounded image and a text on a ConstraintLayout
 * root. mapBindings fills six slots from the ID table, with the root at 0. The constructor casts
 * the slots into the superclass constructor, and a single dirty flag marks a pending pass for
 * executeBindings to clear.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PremiumButtonsBinding extends RoundedButtonsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;

    static {
        includedLayouts = null;
        viewIdsToIndex = new SparseIntArray();
        // Slots 1 to 5 plus the root at slot 0 give the size 6 used below. The table covers only
        // this layout, so reusing an ID that another binding maps causes no clash.
        viewIdsToIndex.put(app.di.ResourceIds.premiumText, 1);
        viewIdsToIndex.put(app.di.ResourceIds.iconImage, 2);
        viewIdsToIndex.put(app.di.ResourceIds.premiumRoundedImage, 3);
        viewIdsToIndex.put(app.di.ResourceIds.premiumFirstButton, 4);
        viewIdsToIndex.put(app.di.ResourceIds.premiumSecondButton, 5);
    }

    public PremiumButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsToIndex));
    }
    private PremiumButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered for the superclass: the two buttons from slots 4 and 5 come
        // first, then the root from slot 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout is not declared in this class, so it is the superclass field that the super
        // call set from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
            pendingFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private  long pendingFlags = -1;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
