/*
 * Connects a countdown-card view tree, whose root is a ConstraintLayout, to the typed fields of
 * CountdownCardBinding. The static table gives each child id a slot, the public constructor has
 * the framework fill an array from the views, and the private constructor casts each slot into
 * place. The layout has no variables or observed fields, so the only state is a dirty mask that
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrino.artimindchatbox.widget.CountdownView;

import app.di.ResourceIds;

public class CountdownPanelBinding extends CountdownCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slot 0 is left for the root,
     * which is found by its layout tag and not by an id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     * 1L means pending and 0L means done.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewsWithIds = viewIntArray;
        viewIntArray.put(ResourceIds.countdownPanelFirstImage, 1);
        viewIntArray.put(ResourceIds.countdownPanelButton, 2);
        viewIntArray.put(ResourceIds.countdownPanelContainer, 3);
        viewIntArray.put(ResourceIds.countdownPanelFirstText, 4);
        viewIntArray.put(ResourceIds.countdownPanelSecondText, 5);
        viewIntArray.put(ResourceIds.countdownPanelThirdText, 6);
        viewIntArray.put(ResourceIds.countdownPanelCountdownView, 7);
        viewIntArray.put(ResourceIds.countdownPanelFourthText, 8);
        viewIntArray.put(ResourceIds.countdownPanelSecondImage, 9);
        viewIntArray.put(ResourceIds.sharedText, 10);
        viewIntArray.put(ResourceIds.countdownPanelFifthText, 11);
        viewIntArray.put(ResourceIds.countdownPanelThirdImage, 12);
    }

    public CountdownPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: slot 0 for the root plus the twelve ids in viewsWithIds. A slot
        // whose id is absent from the inflated tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private CountdownPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot. For example, slot 2 is the
        // countdownPanelButton view and slot 7 the CountdownView. The 0 declares no observable
        // fields.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (TextView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[12], (ImageView) bindings[9], (LinearLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[10], (CountdownView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view so it can be looked up from there.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // false reports that the layout has no variable with this id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
