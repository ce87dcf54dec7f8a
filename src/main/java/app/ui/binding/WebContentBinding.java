/*
 * Binds a web content layout with an icon, a text, a WebView and a progress bar. mapBindings fills
 * a five-slot array using sViewsWithIds, and the private constructor casts slots 1 to 4 into the
 * superclass fields. The RelativeLayout root in slot 0 is kept as mboundView0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class WebContentBinding extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.webIcon, 1);
        sViewsWithIds.put(ResourceIds.webText, 2);
        sViewsWithIds.put(ResourceIds.webView, 3);
        sViewsWithIds.put(ResourceIds.webProgress, 4);
    }


    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WebContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar in slot 4 is passed second and the WebView in slot 3 last, matching the
        // superclass parameters rather than slot order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.webkit.WebView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every field and the root tag are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending, and 0x1 is the only bit this class
                // uses.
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
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
