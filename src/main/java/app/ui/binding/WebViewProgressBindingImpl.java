/*
 * Binds a RelativeLayout page with an icon, a title, a WebView and a ProgressBar, and declares no
 * variables. mapBindings fills a 5-slot array with the root and four id-tagged views. The views go
 * to WebProgressBinding in its argument order, and dirtyFlags tracks whether a rebind pass is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.ResourceIds;

public class WebViewProgressBindingImpl extends WebProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root, and the four ids fill slots 1 to 4. For example, webPageProgress
        // lands in slot 4 and is the second view passed to super.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.webPageIcon, 1);
        viewsWithIds.put(ResourceIds.webPageTitle, 2);
        viewsWithIds.put(ResourceIds.webPageView, 3);
        viewsWithIds.put(ResourceIds.webPageProgress, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    public WebViewProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is one root slot plus four mapped ids, and no layout is included.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private WebViewProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // The root is stored in a private field with its tag cleared, and setRootTag associates
        // this binding with root.
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock that guards its writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the flag. Nothing here loads a URL or
        // updates the progress bar.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes never trigger a rebind.
        return false;
    }
}
