/*
 * Binds the card screen. mapBindings fills a nine-slot array from the id table, and the views go
 * to the base class cast to their layout types. The root, slot 0, becomes cardRoot. The binding
 * pass has no variables to apply, so it only clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScreenCardBindingImpl extends app.ui.binding.ScreenCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Slot numbers do not follow field order: cardTitle at 7 becomes titleText and
        // descriptionText at 8 becomes caption, as the private constructor shows.
        viewsWithIds.put(app.di.ResourceIds.cardImage, 1);
        viewsWithIds.put(app.di.ResourceIds.cardFrame, 2);
        viewsWithIds.put(app.di.ResourceIds.cardView, 3);
        viewsWithIds.put(app.di.ResourceIds.cardAvatar, 4);
        viewsWithIds.put(app.di.ResourceIds.cardAnimation, 5);
        viewsWithIds.put(app.di.ResourceIds.cardSubtitle, 6);
        viewsWithIds.put(app.di.ResourceIds.cardTitle, 7);
        viewsWithIds.put(app.di.ResourceIds.descriptionText, 8);
    }

    public ScreenCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers root slot 0 plus indexes 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private ScreenCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // cardRoot received bindings[0], the root. Its tag is cleared, and setRootTag then stores
        // this binding on the root so that DataBindingUtil.getBinding can return it.
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so a check
     * from another thread sees a consistent value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags  = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
