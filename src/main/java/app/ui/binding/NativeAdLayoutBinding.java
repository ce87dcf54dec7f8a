/*
 * Binds a native ad layout whose root is a ShimmerFrameLayout. Six child ids map to slots 1 to 6,
 * and the views, cast to their layout types, go to the NativeAdBinding superclass along with the
 * root. No variables or observed fields exist, so the binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NativeAdLayoutBinding extends app.ui.binding.NativeAdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Slot numbers here feed the casts below. Slot 6, adCallToAction, must be a Button and
        // slot 2, adContentLayout, a RelativeLayout, or construction throws ClassCastException.
        viewsWithIds.put(app.di.ResourceIds.nativeAdView, 1);
        viewsWithIds.put(app.di.ResourceIds.adContentLayout, 2);
        viewsWithIds.put(app.di.ResourceIds.adIcon, 3);
        viewsWithIds.put(app.di.ResourceIds.adHeadline, 4);
        viewsWithIds.put(app.di.ResourceIds.adBody, 5);
        viewsWithIds.put(app.di.ResourceIds.adCallToAction, 6);
    }

    public NativeAdLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private NativeAdLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] is passed last, as a ShimmerFrameLayout. The argument order is
        // fixed by the superclass constructor, not by slot number.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // shimmerLayout is inherited; its tag is cleared before setRootTag stores this binding on
        // the root view.
        this.shimmerLayout.setTag(null);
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
