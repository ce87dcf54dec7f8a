/*
 * Connects a loading view, a LinearLayout root with a Lottie animation and a text, to
 * LottieTextBinding2. mapBindings fills 3 slots: the root at 0, the animation at 1 and the text at
 * 2. The only state is the pending-rebind mask, which is set by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.di.ResourceIds;

public class LottieLoadingBinding extends LottieTextBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewsWithIds = viewIntArray;
        viewIntArray.put(ResourceIds.lottieLoadingAnimation, 1);
        viewIntArray.put(ResourceIds.lottieLoadingText, 2);
    }

    public LottieLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = the root slot plus the two child ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private LottieLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a LottieAnimationView and slot 2 a TextView, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (TextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root. setRootTag then attaches this binding to
        // it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending, then asks the framework to schedule executeBindings.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
