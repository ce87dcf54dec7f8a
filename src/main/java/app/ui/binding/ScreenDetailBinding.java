/*
 * Data binding for a screen detail layout. mapBindings fills 16 slots from fifteen id entries, and
 * the private constructor casts slots 1 to 15 into ScreenBinding's fields while keeping slot 0 as
 * the root ConstraintLayout. There are no includes, variables or observed fields, so the dirty
 * flag only tracks whether a rebind is scheduled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.di.ResourceIds;

public class ScreenDetailBinding extends ScreenBinding {
    /**
     * Null because this layout has no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot must match its constructor cast; headerIcon at slot 2 becomes iconOne, and
        // secondaryText at slot 7 becomes subtitleText.
        sViewsWithIds.put(ResourceIds.screenHeaderLayout, 1);
        sViewsWithIds.put(ResourceIds.headerIcon, 2);
        sViewsWithIds.put(ResourceIds.screenTitleText, 3);
        sViewsWithIds.put(ResourceIds.screenIconTwo, 4);
        sViewsWithIds.put(ResourceIds.screenContentPager, 5);
        sViewsWithIds.put(ResourceIds.screenItemList, 6);
        sViewsWithIds.put(ResourceIds.secondaryText, 7);
        sViewsWithIds.put(ResourceIds.screenFooterLayout, 8);
        sViewsWithIds.put(ResourceIds.screenIconThree, 9);
        sViewsWithIds.put(ResourceIds.screenIconFour, 10);
        sViewsWithIds.put(ResourceIds.screenIconSeven, 11);
        sViewsWithIds.put(ResourceIds.screenIconSix, 12);
        sViewsWithIds.put(ResourceIds.screenIconFive, 13);
        sViewsWithIds.put(ResourceIds.screenTopGuideline, 14);
        sViewsWithIds.put(ResourceIds.screenBottomGuideline, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1L;

    public ScreenDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus fifteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ScreenDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields; icons four to seven come from slots 10, 13, 12 and 11 in that order, not
        // ascending.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1],
                (Guideline) bindings[14], (Guideline) bindings[15],
                (ImageView) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[9], (ImageView) bindings[10],
                (ImageView) bindings[13], (ImageView) bindings[12],
                (ImageView) bindings[11], (LinearLayout) bindings[8],
                (RecyclerView) bindings[6], (TextView) bindings[3], (TextView) bindings[7],
                (ViewPager) bindings[5]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag left by mapBindings.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so executing only marks the binding clean.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 << 0, the invalidate-all bit when there are no local fields.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
