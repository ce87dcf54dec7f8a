/*
 * Data binding for a list screen layout. mapBindings fills 11 slots from ten id entries, and the
 * private constructor casts slots 1 to 10 into AbstractListScreenBinding's fields, which include a
 * Lottie animation view, two RecyclerViews and three plain divider views. Slot 0, the root
 * ConstraintLayout, is kept in rootLayout7. With no includes, variables or observed fields, the
 * binding cycle comes down to setting, checking and clearing one flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.di.ResourceIds;

public class ScreenListBinding extends AbstractListScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots must agree with the constructor casts; slot 8 is read as a LottieAnimationView and
        // slot 5 as the container ConstraintLayout.
        sViewsWithIds.put(ResourceIds.listFirstRecycler, 1);
        sViewsWithIds.put(ResourceIds.listSecondRecycler, 2);
        sViewsWithIds.put(ResourceIds.listLabelText, 3);
        sViewsWithIds.put(ResourceIds.listFirstDivider, 4);
        sViewsWithIds.put(ResourceIds.listContainer, 5);
        sViewsWithIds.put(ResourceIds.headerText, 6);
        sViewsWithIds.put(ResourceIds.listImage, 7);
        sViewsWithIds.put(ResourceIds.listLoadingAnimation, 8);
        sViewsWithIds.put(ResourceIds.listSecondDivider, 9);
        sViewsWithIds.put(ResourceIds.listThirdDivider, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout7;

    private long dirtyFlags = -1L;

    public ScreenListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ScreenListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields; the three dividers are slots 4, 9 and 10, passed as plain Views.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5],
                (ImageView) bindings[7], (LottieAnimationView) bindings[8],
                (RecyclerView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[6], (View) bindings[4], (View) bindings[9],
                (View) bindings[10]
        );
        rootLayout7 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        rootLayout7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With zero local fields, bit 0 (value 1) is the invalidate-all flag.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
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
