/*
 * Binds a banner layout that nests two data-bound layouts and two layouts bound to plain views.
 * The static tables tell mapBindings where each found view or included binding goes in a ten-slot
 * array. The private constructor then casts those slots into the superclass constructor. After
 * that, invalidating, rebinding and the pending check handle this binding's own flag first and
 * then always reach both included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class CreateMoreBannerBinding extends ContentBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;

    static {
        // Slot 0 is the root. The two included layouts take slots 3 and 4 and are listed with
        // their layout IDs, so mapBindings can create child bindings for them.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_create_more_result", "layout_banner_countdown"},
            new int[] {3, 4},
            new int[] {app.di.LayoutIds.layout_create_more_result, app.di.LayoutIds.layout_banner_countdown});
        // View IDs map to slots 1, 2 and 5 to 9. With the root and the two includes, this fills
        // every one of the ten slots.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(app.di.ResourceIds.createMoreResultScreen, 1);
        viewIdsToIndex.put(app.di.ResourceIds.createMoreList, 2);
        viewIdsToIndex.put(app.di.ResourceIds.createMoreContent, 5);
        viewIdsToIndex.put(app.di.ResourceIds.createMoreImage, 6);
        viewIdsToIndex.put(app.di.ResourceIds.createMoreText, 7);
        viewIdsToIndex.put(app.di.ResourceIds.createMoreView, 8);
        viewIdsToIndex.put(app.di.ResourceIds.createMoreSecondText, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout3;

    public CreateMoreBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of length 10. A slot is left
        // null when its view is not found.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsToIndex));
    }
    private CreateMoreBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 already hold bindings made by mapBindings, so they are only cast. Slots 1
        // and 2 hold plain root views of included layouts, so each is wrapped with its own static
        // bind method, and a null slot gives null instead of a failing call. The 2 is the local
        // field count handed to ViewDataBinding.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (app.ui.binding.ListBinding) ((bindings[2] != null) ? app.ui.binding.ListBinding.bind((android.view.View) bindings[2]) : null)
            , (app.ui.binding.ResultScreenBinding) ((bindings[1] != null) ? app.ui.binding.ResultScreenBinding.bind((android.view.View) bindings[1]) : null)
            , (android.widget.ImageView) bindings[6]
            , (app.ui.binding.AbstractListScreenBinding) bindings[3]
            , (app.ui.binding.AbstractCardInfoBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Registers the two included bindings as contained in this one, after the super call has
        // stored them.
        setContainedBinding(includedBinding);
        setContainedBinding(includedBinding2);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the layout root, then setRootTag ties
        // the root view to this binding.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction, so the first scheduled pass runs on this binding
        // and on both includes.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the lock before any work starts. An invalidation that arrives
        // during the pass sets the flag again, so it is not lost.
        synchronized(this) {
                pendingFlags = 0;
        }
        // This layout binds no expressions of its own, so the pass only forwards to the two
        // included bindings, one after the other.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBinding2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // The own flag is checked under the lock. The included bindings are asked outside it, and
        // either one with pending work makes this whole binding report pending.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (includedBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the bit this binding uses for a full invalidation. Any non-zero value keeps
            // hasPendingBindings returning true until executeBindings clears it.
            pendingFlags = 4;
        }
        // The included bindings are invalidated before requestRebind, so the scheduled pass finds
        // all three dirty.
        includedBinding.invalidateAll();
        includedBinding2.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long pendingFlags = -1;

    /**
     * This layout declares no variables, so every variable ID is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so a change notification never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
