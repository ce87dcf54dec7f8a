/*
 * Implements the main content binding for a layout whose only dynamic part is an included
 * countdown banner binding. The constructor maps all twenty-two slots in one tree walk and wraps
 * the promo view with its own view binding. It registers the banner binding as a child and then
 * requests a first pass. From then on, invalidation, pending checks and binding passes each act on
 * this binding's dirty flag and forward to the banner binding. This lets one rebind refresh both
 * the parent and the included layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class MainContentBindingImpl extends MainContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The include table has twenty-two slots. setIncludes on slot 0, the root, records one
        // layout_banner_countdown include there. Its binding, not its view, is placed in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0
            , new String[] {"layout_banner_countdown"}
            , new int[] {2}
            , new int[] {LayoutIds.layout_banner_countdown});
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 3 to 21 are plain views found by id. Slot 2 is filled by the include above,
        // so together with the root all twenty-two slots are used.
        viewsWithIds.put(ResourceIds.main_banner_item, 1);
        viewsWithIds.put(ResourceIds.main_back_icon, 3);
        viewsWithIds.put(ResourceIds.main_caption_three, 4);
        viewsWithIds.put(ResourceIds.main_left_panel, 5);
        viewsWithIds.put(ResourceIds.main_icon_first, 6);
        viewsWithIds.put(ResourceIds.main_title_text, 7);
        viewsWithIds.put(ResourceIds.main_caption_two, 8);
        viewsWithIds.put(ResourceIds.main_row_end, 9);
        viewsWithIds.put(ResourceIds.main_center_panel, 10);
        viewsWithIds.put(ResourceIds.main_icon_second, 11);
        viewsWithIds.put(ResourceIds.main_subtitle_text, 12);
        viewsWithIds.put(ResourceIds.main_badge_start, 13);
        viewsWithIds.put(ResourceIds.main_right_panel, 14);
        viewsWithIds.put(ResourceIds.main_icon_third, 15);
        viewsWithIds.put(ResourceIds.main_counter_text, 16);
        viewsWithIds.put(ResourceIds.main_badge_end, 17);
        viewsWithIds.put(ResourceIds.main_row_start, 18);
        viewsWithIds.put(ResourceIds.main_icon_fourth, 19);
        viewsWithIds.put(ResourceIds.main_caption_one, 20);
        viewsWithIds.put(ResourceIds.main_icon_fifth, 21);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // control flags
    private long dirtyFlags = -1L;

    public MainContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds));
    }
    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. Slot 2 already holds a binding, so it is cast
        // directly. Slot 1 holds a bare view, which is wrapped with PromoCardBinding.bind; if that
        // view was not found, bannerItem is left null.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (ImageView) bindings[15]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (AbstractCardInfoBinding) bindings[2]
            , bindings[1] != null ? PromoCardBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        // Registers the included binding as a child, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.countdownBanner);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks this binding as pending. The included binding is
                // invalidated as well, so a full invalidate refreshes both.
                dirtyFlags = 0x2L;
        }
        countdownBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flag is clear.
        if (countdownBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This binding sets no values of its own. Its only work in a pass is running the included
        // binding's pending bindings.
        executeBindingsOn(countdownBanner);
    }
}
