/*
 * Binds an enhance screen layout that includes a fail layout. mapBindings fills a 16-slot array,
 * putting the included layout's binding in slot 2 and thirteen id'd views in slots 3 to 15, and
 * the private constructor casts those slots into the superclass fields. The included binding is
 * then attached as a child. The dirty-flag methods pass invalidation, pending checks and execution
 * on to that child as well as handling this class's own flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class FragmentEnhanceBinding extends EnhanceSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1 holds the include, and its binding goes to slot 2, which the
        // constructor casts to ItemButtonBinding.
        sIncludes.setIncludes(1, new String[] {"layout_enhance_generated_fail"}, new int[] {2}, new int[] {LayoutIds.layout_enhance_generated_fail});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot in the bindings array. For example, enhanceSlider
        // maps to 6, which the constructor casts to EnhanceSliderView.
        sViewsWithIds.put(ResourceIds.enhanceContainer, 3);
        sViewsWithIds.put(ResourceIds.enhanceImage, 4);
        sViewsWithIds.put(ResourceIds.enhanceText, 5);
        sViewsWithIds.put(ResourceIds.enhanceSlider, 6);
        sViewsWithIds.put(ResourceIds.enhanceIcon, 7);
        sViewsWithIds.put(ResourceIds.enhanceFirstPanel, 8);
        sViewsWithIds.put(ResourceIds.enhanceFirstPanelText, 9);
        sViewsWithIds.put(ResourceIds.enhanceFirstPanelImage, 10);
        sViewsWithIds.put(ResourceIds.enhanceFirstPanelAnimation, 11);
        sViewsWithIds.put(ResourceIds.enhanceSecondPanel, 12);
        sViewsWithIds.put(ResourceIds.enhanceSecondPanelText, 13);
        sViewsWithIds.put(ResourceIds.enhanceSecondPanelImage, 14);
        sViewsWithIds.put(ResourceIds.enhanceSecondPanelAnimation, 15);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentEnhanceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentEnhanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Arguments follow the superclass parameter order, so slot
        // 8 comes before slot 4, and a cast that no longer matches the view at its slot throws
        // ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[7]
                , (app.ui.binding.ItemButtonBinding) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (com.elrino.artimindchatbox.widget.EnhanceSliderView) bindings[6]
        );
        // Needs super to have stored includedLayout first. Attaching it lets this binding drive
        // the included binding's rebinds.
        setContainedBinding(this.includedLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 0 and 1 are the two LinearLayouts kept here, and slot 1 is the one that holds the
        // include.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // A clean parent still reports pending work while the included binding has work of its
        // own.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings(){
        synchronized(this) {
            // The flag is cleared before the child runs, so any invalidation that arrives during
            // executeBindingsOn stays recorded for the next pass.
            mDirtyFlags = 0;
        }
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
