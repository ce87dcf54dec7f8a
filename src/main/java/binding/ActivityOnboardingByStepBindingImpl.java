/*
 * Binds the step-by-step onboarding layout. Twenty-one view ids get slots 1 to 21, and mapBindings
 * fills a 22-slot array from the root. The private constructor casts the plain views, wraps slots
 * 2 to 5 in the bindings of four included layouts, and hands all 21 to the superclass. Slot 0
 * becomes the root FrameLayout. There are no variables or observed fields, so the dirty flag is
 * the only state: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without changing any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ActivityOnboardingByStepBindingImpl extends databinding.ActivityOnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Entries are in alphabetical order of id name, and each slot number is the position the
        // private constructor reads. Inserting an id in the middle shifts every later slot, and
        // the casts must be renumbered to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.contentPager, 1);
        sViewsWithIds.put(ResourceIds.includeProgress, 2);
        sViewsWithIds.put(ResourceIds.includeStandard, 3);
        sViewsWithIds.put(ResourceIds.includedHeader, 4);
        sViewsWithIds.put(ResourceIds.includedToolbar, 5);
        sViewsWithIds.put(ResourceIds.llViewDot, 6);
        sViewsWithIds.put(ResourceIds.separatorFive, 7);
        sViewsWithIds.put(ResourceIds.separatorFour, 8);
        sViewsWithIds.put(ResourceIds.separatorOne, 9);
        sViewsWithIds.put(ResourceIds.separatorThree, 10);
        sViewsWithIds.put(ResourceIds.separatorTwo, 11);
        sViewsWithIds.put(ResourceIds.topDivider, 12);
        sViewsWithIds.put(ResourceIds.tvAction, 13);
        sViewsWithIds.put(ResourceIds.viewDot1, 14);
        sViewsWithIds.put(ResourceIds.viewDot2, 15);
        sViewsWithIds.put(ResourceIds.viewDot3, 16);
        sViewsWithIds.put(ResourceIds.viewDotSelected1, 17);
        sViewsWithIds.put(ResourceIds.viewDotSelected2, 18);
        sViewsWithIds.put(ResourceIds.viewDotSelected3, 19);
        sViewsWithIds.put(ResourceIds.viewPager, 20);
        sViewsWithIds.put(ResourceIds.viewProgress, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityOnboardingByStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is root slot 0 plus the 21 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingByStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 20 both hold a CustomViewPager, and slots 7 to 12 and 14 to 19 are plain
        // Views. Each of slots 2 to 5 is wrapped in its layout binding only when its view was
        // found; otherwise a null binding is passed on, and users of that field must check for it.
        super(bindingComponent, root, 0
            , (com.elrino.artimindchatbox.widget.CustomViewPager) bindings[1]
            , bindings[2] != null ? databinding.IncludeProgressBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? databinding.IncludeStandardBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? databinding.IncludedHeaderBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? databinding.IncludedToolbarBinding.bind((View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (com.elrino.artimindchatbox.widget.CustomViewPager) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so the binding can later be fetched from the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 replaces the all-ones start value, so hasPendingBindings
                // stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Taking the same lock as the writers means a flag set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so the id and value are not read and true is
        // returned for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, and false reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag to 0 is the whole rebind, since no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
