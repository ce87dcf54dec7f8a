/*
 * Binds the result screen layout to fixed view references. At construction the data binding
 * runtime walks the inflated tree once, using the static id table and the two include
 * declarations, and fills a 19-slot array. The private constructor then casts that array into the
 * typed fields of ResultCardBinding. Each included layout gets its own child binding, which this
 * binding registers as contained, invalidates, reports as pending and executes together with
 * itself. No variables or observable fields are bound, so a rebind only clears the dirty flag and
 * forwards to the two children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ResourceIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityResultBinding extends ResultCardBinding {
    /**
     * Describes the included layouts; its size of 19 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include inside the view at slot 1 puts its binding in slot 3, and the include inside
        // slot 2 puts its binding in slot 4; the name, slot and layout id arrays must stay
        // index-aligned, one entry per include.
        sIncludes.setIncludes(1, new String[]{"view_generate_error"}, new int[]{3}, new int[]{LayoutIds.viewGenerateError});
        sIncludes.setIncludes(2, new String[]{"view_unlock_result"}, new int[]{4}, new int[]{LayoutIds.viewUnlockResult});
        // Each id maps to a fixed slot that the constructor reads back with a cast, e.g. slot 17
        // becomes the first MaterialButton, so renumbering here without changing the casts swaps
        // views or fails with ClassCastException.
        sViewsWithIds.put(ResourceIds.resultImage, 5);
        sViewsWithIds.put(ResourceIds.resultRoundedImage, 6);
        sViewsWithIds.put(ResourceIds.resultDraweeImage, 7);
        sViewsWithIds.put(ResourceIds.resultOverlay, 8);
        sViewsWithIds.put(ResourceIds.resultInnerLayout, 9);
        sViewsWithIds.put(ResourceIds.resultSecondImage, 10);
        sViewsWithIds.put(ResourceIds.resultFirstIcon, 11);
        sViewsWithIds.put(ResourceIds.resultGroup, 12);
        sViewsWithIds.put(ResourceIds.resultSecondIcon, 13);
        sViewsWithIds.put(ResourceIds.resultCaptionText, 14);
        sViewsWithIds.put(ResourceIds.resultMessageText, 15);
        sViewsWithIds.put(ResourceIds.resultTitleText, 16);
        sViewsWithIds.put(ResourceIds.resultFirstButton, 17);
        sViewsWithIds.put(ResourceIds.resultSecondButton, 18);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 19-slot array of views and child bindings; slot 0 holds the top
        // ConstraintLayout and slots 1 and 2 the CardViews that hold the includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local fields, one per included binding; the slot casts decide which
        // view each inherited field receives.
        super(bindingComponent, root, 2, (TextView) bindings[16],
                (AppCompatImageView) bindings[11], (MaterialButton) bindings[17],
                (MaterialButton) bindings[18], (TextView) bindings[15],
                (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[9],
                (CardView) bindings[2], (CardView) bindings[1], (Group) bindings[12],
                (RoundedImageView) bindings[6], (AppCompatImageView) bindings[13],
                (ImageView) bindings[5], (SimpleDraweeView) bindings[7],
                (ImageView) bindings[10], (TextView) bindings[14],
                (GenerateErrorBinding) bindings[3], (View) bindings[8],
                (AbstractButtonBinding) bindings[4]);
        // Clears the layout tags that mapBindings used to locate these tagged views.
        contentLayout.setTag(null);
        originalCard.setTag(null);
        resultCard.setTag(null);
        // Marks both included bindings as contained in this one, so their rebind requests are
        // routed through it.
        setContainedBinding(errorBinding);
        setContainedBinding(overlayBinding);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can look it up.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Own flags are cleared before the children run, so an invalidate that arrives during the
        // child passes sets them again and is not lost.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // There are no own expressions, so executing only runs the pending work of both includes.
        ViewDataBinding.executeBindingsOn(errorBinding);
        ViewDataBinding.executeBindingsOn(overlayBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, the bit just past the two local field slots, and it marks the whole
            // binding dirty.
            dirtyFlags = 4;
        }
        errorBinding.invalidateAll();
        overlayBinding.invalidateAll();
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flag is checked under the lock and the children are asked in turn; any one of
        // them pending makes the whole binding pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (overlayBinding.hasPendingBindings()) {
            return true;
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
