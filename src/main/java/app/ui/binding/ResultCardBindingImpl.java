/*
 * Binds a result card layout to a ProfileContentBinding and wraps three included layouts as their
 * own bindings. mapBindings fills a 21-slot array. sViewsWithIds places views with ids in slots 2
 * to 20, slot 0 is the root, and slot 1 is filled by mapBindings without a table entry. The
 * constructor turns slots 2, 3 and 4 into HeaderItemBinding or DetailScreenBinding objects before
 * passing everything up, then clears tags and marks itself dirty. As in the other bindings without
 * variables, mDirtyFlags is the only state.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.widget.SliderView;

import app.di.ResourceIds;

public class ResultCardBindingImpl extends ProfileContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The includeLayout ids put the roots of the included layouts in slots 2, 3 and 4, which
        // the constructor later wraps as bindings.
        sViewsWithIds.put(ResourceIds.includeLayout1, 2);
        sViewsWithIds.put(ResourceIds.includeLayout2, 3);
        sViewsWithIds.put(ResourceIds.includeLayout3, 4);
        sViewsWithIds.put(ResourceIds.imageView5, 5);
        sViewsWithIds.put(ResourceIds.sliderView, 6);
        sViewsWithIds.put(ResourceIds.lottieView4, 7);
        sViewsWithIds.put(ResourceIds.imageView1, 8);
        sViewsWithIds.put(ResourceIds.imageView6, 9);
        sViewsWithIds.put(ResourceIds.textView6, 10);
        sViewsWithIds.put(ResourceIds.linearLayout1, 11);
        sViewsWithIds.put(ResourceIds.textView7, 12);
        sViewsWithIds.put(ResourceIds.textView8, 13);
        sViewsWithIds.put(ResourceIds.textView9, 14);
        sViewsWithIds.put(ResourceIds.textView10, 15);
        sViewsWithIds.put(ResourceIds.textView11, 16);
        sViewsWithIds.put(ResourceIds.textView12, 17);
        sViewsWithIds.put(ResourceIds.linearLayout2, 18);
        sViewsWithIds.put(ResourceIds.textView13, 19);
        sViewsWithIds.put(ResourceIds.textView14, 20);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public ResultCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 is one above the highest slot, 20; a smaller value would make bindings[20]
        // go past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ResultCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each include slot is wrapped only if its view was found; a missing one passes null to
        // the superclass instead of failing. For example, slots 4 and 2 both go through
        // HeaderItemBinding.bind, while slot 3 goes through DetailScreenBinding.bind.
        super(bindingComponent, root, 0, (TextView) bindings[16], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[9], bindings[4] != null ? HeaderItemBinding.bind((View) bindings[4]) : null, bindings[3] != null ? DetailScreenBinding.bind((View) bindings[3]) : null, bindings[2] != null ? HeaderItemBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[11], (LinearLayout) bindings[18], (ConstraintLayout) bindings[1], (LottieAnimationView) bindings[7], (SliderView) bindings[6], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[20], (TextView) bindings[19]);
        // Clears the tag on contentLayout and then on the root, before setRootTag ties the root to
        // this binding.
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * No expressions exist, so executing only clears the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id, so no variable is ever stored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
