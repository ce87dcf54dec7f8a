/*
 * Connects a FrameLayout root and eleven child views to the superclass, with no variables bound.
 * The constructor has mapBindings fill a twelve-slot array and passes slots 1 to 11, cast to their
 * widget types, to the superclass. It keeps slot 0 as the root and ends with invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 * A rebind only clears that flag, since no expression writes to any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ActivityRemoveObjectSaveSuccessfullyBindingImpl extends app.ui.binding.ActivityRemoveObjectResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the bindings slot that will hold that view; slot 0 belongs to the root,
        // so eleven ids fill slots 1 to 11 and the array size passed to mapBindings is 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.imgResult, 1);
        sViewsWithIds.put(ResourceIds.rootContainer, 2);
        sViewsWithIds.put(ResourceIds.tvObject, 3);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.imgBack, 4);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.facebookLl, 5);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.instagramLl, 6);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.imgShareTwitter, 7);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.imgShareTikTok, 8);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.btnDefault, 9);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.cardChatGpt, 10);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.buttonOpenFeature, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRemoveObjectSaveSuccessfullyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this(...), so the filled array already exists when the private
        // constructor casts its slots; a slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRemoveObjectSaveSuccessfullyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so slot 1 (imgResult) becomes the first view argument; a
        // view of another type under one of these ids throws ClassCastException here. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then ties the root view
        // to this binding instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set; this narrows it to bit 0, which is still
                // nonzero, so hasPendingBindings reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
