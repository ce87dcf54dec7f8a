/*
 * Binds a native ad layout whose root is a NativeAdView. Six children found by resource id go to
 * NativeAdBinding3, and the root is kept in a private field. No variables are accepted, so the
 * class only tracks whether a rebind is pending through its dirty flag, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.di.ResourceIds;

public class NativeAdViewBinding extends NativeAdBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the NativeAdView root and the ad views take slots 1 to 6. The constructor
        // reorders them into the parent's parameter order; for instance, the headline from slot 5
        // is passed before the button from slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ad_card, 1);
        sViewsWithIds.put(ResourceIds.ad_icon, 2);
        sViewsWithIds.put(ResourceIds.ad_body, 3);
        sViewsWithIds.put(ResourceIds.ad_advertiser, 4);
        sViewsWithIds.put(ResourceIds.ad_headline, 5);
        sViewsWithIds.put(ResourceIds.ad_call_to_action, 6);
    }
    @NonNull
    private final NativeAdView adView;
    private long mDirtyFlags = -1L;

    public NativeAdViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 7 is the six ids plus the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private NativeAdViewBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root is not one of NativeAdBinding3's fields, so it is cast here. The cast fails if
        // the layout's root is not a NativeAdView.
        this.adView = (NativeAdView) bindings[0];
        this.adView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
