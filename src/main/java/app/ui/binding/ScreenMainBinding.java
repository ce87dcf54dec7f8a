/*
 * Binds a main screen layout that includes a countdown banner. mapBindings fills a ten-slot array
 * with the root in slot 0, the banner's binding in slot 1 and eight id'd views in slots 2 to 9,
 * and the private constructor casts those slots into the superclass fields. The banner binding is
 * then attached as a child. invalidateAll, hasPendingBindings and executeBindings each pass
 * through to it as well as handling this class's own flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class ScreenMainBinding extends ListScreenBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits directly under slot 0, the root, and its binding is stored in slot 1,
        // which the constructor casts to AbstractCardInfoBinding.
        sIncludes.setIncludes(0, new String[] {"layout_banner_countdown"}, new int[] {1}, new int[] {LayoutIds.layout_banner_countdown});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.mainContent, 2);
        sViewsWithIds.put(ResourceIds.mainFrame, 3);
        sViewsWithIds.put(ResourceIds.mainImage, 4);
        sViewsWithIds.put(ResourceIds.mainContainer, 5);
        sViewsWithIds.put(ResourceIds.mainLabel, 6);
        sViewsWithIds.put(ResourceIds.mainText, 7);
        sViewsWithIds.put(ResourceIds.mainSecondList, 8);
        sViewsWithIds.put(ResourceIds.mainFirstList, 9);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScreenMainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ScreenMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field. mainFirstList (slot 9) is passed
        // before mainSecondList (slot 8), following the superclass parameter order.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (app.ui.binding.AbstractCardInfoBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Must follow super, which stores includedLayout. This call ties the banner binding to
        // this one.
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the banner here means one call on the screen refreshes both bindings.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the banner's pending bindings after this class's flag is cleared; this class has
        // nothing of its own to write.
        executeBindingsOn(includedLayout);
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
