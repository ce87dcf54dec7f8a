/*
 * Collects a root FrameLayout and seven id-marked views into one array and hands them to the base
 * binding class. Static setup maps each id to a slot from 1 to 7, and mapBindings fills an
 * eight-entry array. The private constructor then converts each slot to the type the superclass
 * expects, wrapping included layouts in their own bindings. Nothing is bound afterwards beyond
 * setting and clearing a dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class FragmentOnboardingSlide3BindingImpl extends com.elrino.artimindchatbox.databinding.FragmentOnboardingSlide3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root at 0; here seven ids take slots 1
        // through 7.
        sViewsWithIds.put(ResourceIds.flShimmer, 1);
        sViewsWithIds.put(ResourceIds.frAds, 2);
        sViewsWithIds.put(ResourceIds.imgBackgroundOnboarding, 3);
        sViewsWithIds.put(ResourceIds.imgBackgroundOnboarding2, 4);
        sViewsWithIds.put(ResourceIds.layoutTextOnboardingNew, 5);
        sViewsWithIds.put(ResourceIds.layoutTextOnboardingOld, 6);
        sViewsWithIds.put(ResourceIds.lnContentTop, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentOnboardingSlide3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven mapped views; the count must stay above the
        // largest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingSlide3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are both cast to ImageView, and slot 7 is passed as a plain View with no
        // cast to a subtype. Slots 1, 5 and 6 are wrapped by bind only when non-null, so an absent
        // view reaches the superclass as null.
        super(bindingComponent, root, 0
            , bindings[1] != null ? com.elrino.artimindchatbox.databinding.FlShimmerBinding.bind((View) bindings[1]) : null
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , bindings[5] != null ? com.elrino.artimindchatbox.databinding.LayoutTextOnboardingNewBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? com.elrino.artimindchatbox.databinding.LayoutTextOnboardingOldBinding.bind((View) bindings[6]) : null
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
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
            // Any nonzero flag counts as pending, so the value 1 left by invalidateAll makes this
            // return true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
