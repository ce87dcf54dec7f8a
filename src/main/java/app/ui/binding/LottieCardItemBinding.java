/*
 * Binds the Lottie card layout. Eight view IDs map to slots 1 to 8 and the root takes slot 0.
 * mapBindings fills the nine-slot array once, and the constructor casts every slot into the
 * superclass constructor, which stores them in its public fields. After that, the dirty flag only
 * tracks whether a rebind pass is due; no expression or variable is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LottieCardItemBinding extends LottieCardBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;

    static {
        includedLayouts = null;
        // Slot numbers here do not follow the superclass parameter order, so the constructor
        // reorders them. For example, lottieCardIcon in slot 1 is passed as the fourth view
        // argument, the icon.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(app.di.ResourceIds.lottieCardIcon, 1);
        viewIdsToIndex.put(app.di.ResourceIds.lottieCardDivider, 2);
        viewIdsToIndex.put(app.di.ResourceIds.lottieCardView, 3);
        viewIdsToIndex.put(app.di.ResourceIds.lottieCardBadge, 4);
        viewIdsToIndex.put(app.di.ResourceIds.lottieCardAnimation, 5);
        viewIdsToIndex.put(app.di.ResourceIds.lottieCardPhoto, 6);
        viewIdsToIndex.put(app.di.ResourceIds.lottieCardGroup, 7);
        viewIdsToIndex.put(app.di.ResourceIds.lottieCardCaption, 8);
    }

    public LottieCardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A view missing from the layout leaves its slot null, and the cast passes that null on
        // unchanged.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsToIndex));
    }
    private LottieCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            );
        // rootLayout is the inherited field, already set from slot 0 by the super call, so this
        // class needs no root field of its own before clearing the tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules the first pass.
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
            pendingFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private  long pendingFlags = -1;

    /**
     * Without variables, every ID is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields exist, so no change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
