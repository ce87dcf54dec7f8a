/*
 * Builds the concrete binding for a thirteen-slot screen that embeds the countdown banner as a
 * child binding. The public constructor maps the view tree using both the id table and the include
 * table. The private constructor passes the slots to CountdownBannerBinding. Each rebinding method
 * also acts on the child: invalidateAll invalidates it, executeBindings runs it, and
 * hasPendingBindings reports pending work in either binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class CountdownScreenBinding extends CountdownBannerBinding {
    /**
     * Describes the one included layout, so mapBindings creates its binding in place of a plain
     * view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this value with 2.
     */
    private long dirtyFlags = -1;

    public CountdownScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The count of 13 matches the include table's size and the highest id slot, 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, viewsWithIds));
    }

    private CountdownScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 holds the binding created for the include, not a view, and slot 0 is the root.
        // For example, title reads slot 10, which the static block fills from ResourceIds.title.
        super(bindingComponent, view, 1, (AppCompatTextView) bindings[10], (FrameLayout) bindings[4],
              (CardView) bindings[5], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[0],
              (TextView) bindings[9], (ImageView) bindings[2], (RoundedImageView) bindings[6],
              (AbstractCardInfoBinding) bindings[1], (LottieAnimationView) bindings[7],
              (LinearLayout) bindings[12], (TextView) bindings[8], (TextView) bindings[3]);
        this.bannerLayout.setTag(null);
        // Makes this binding the child's container, so a rebind the child requests is routed
        // through this one.
        setContainedBinding(this.countdownBanner);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child only after this binding's flag is cleared, and outside the lock.
        ViewDataBinding.executeBindingsOn(this.countdownBanner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Runs outside the synchronized block, so this binding's lock is not held during the
        // child's check.
        if (this.countdownBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the child here means a full rebind of the screen also recomputes the
        // banner.
        this.countdownBanner.invalidateAll();
        requestRebind();
    }

    static {
        // The countdown banner layout is included at binding index 1
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The first argument names slot 0 as the parent view that holds the include. The arrays
        // then give the included layout's name, the slot its binding fills, and its layout id.
        includes.setIncludes(0, new String[]{"layout_banner_countdown"}, new int[]{1}, new int[]{LayoutIds.layout_banner_countdown});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.backIcon, 2);
        viewsWithIds.put(ResourceIds.contentLayout, 3);
        viewsWithIds.put(ResourceIds.frBottomBanner, 4);
        viewsWithIds.put(ResourceIds.frHomeAdsNative, 5);
        viewsWithIds.put(ResourceIds.icon, 6);
        viewsWithIds.put(ResourceIds.includeBanner, 7);
        viewsWithIds.put(ResourceIds.infoCard, 8);
        viewsWithIds.put(ResourceIds.subtitle, 9);
        viewsWithIds.put(ResourceIds.title, 10);
        viewsWithIds.put(ResourceIds.txtPro, 11);
        viewsWithIds.put(ResourceIds.unlockAll, 12);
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
