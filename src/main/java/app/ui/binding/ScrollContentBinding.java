/*
 * Binds the app-bar screen layout to the fields of AppBarContentBinding. mapBindings fills
 * fourteen slots: slots 3 to 13 come from the view ids listed below, while slots 0 to 2 are absent
 * from that table and are taken from the layout's binding tags. The private constructor casts each
 * slot to its view type and turns the views at slots 3 and 2 into nested ButtonLayoutBinding and
 * LoadingPagerBinding objects when present. It then clears tags and attaches this binding to the
 * root. There are no variables, so dirtyFlags is the only binding state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ScrollContentBinding extends AppBarContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are positions in the mapBindings array, not view order on screen. For
        // example, header_title_text maps to slot 13, which the constructor passes as titleText,
        // and content_image maps to slot 11, which becomes imageIcon.
        viewsWithIds.put(ResourceIds.toolbar_include, 3);
        viewsWithIds.put(ResourceIds.app_bar, 4);
        viewsWithIds.put(ResourceIds.first_pager, 5);
        viewsWithIds.put(ResourceIds.page_indicator, 6);
        viewsWithIds.put(ResourceIds.second_list, 7);
        viewsWithIds.put(ResourceIds.first_list, 8);
        viewsWithIds.put(ResourceIds.second_pager, 9);
        viewsWithIds.put(ResourceIds.header_layout, 10);
        viewsWithIds.put(ResourceIds.content_image, 11);
        viewsWithIds.put(ResourceIds.subtitle_text, 12);
        viewsWithIds.put(ResourceIds.header_title_text, 13);
    }

    @Nullable
    private final LoadingPagerBinding includedBinding;
    private long dirtyFlags = -1;

    public ScrollContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, includedBindings, viewsWithIds));
    }

    private ScrollContentBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 0 becomes bottomLayout and slot
        // 1 becomes contentFrame. The include at slot 3 is bound with ButtonLayoutBinding.bind
        // only if a view was found there; otherwise null is passed.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[4],
                (android.widget.TextView) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (android.widget.FrameLayout) bindings[1],
                bindings[3] != null ? ButtonLayoutBinding.bind((View) bindings[3]) : null,
                (android.widget.ImageView) bindings[11],
                (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (android.widget.TextView) bindings[12],
                (androidx.viewpager2.widget.ViewPager2) bindings[5],
                (androidx.viewpager2.widget.ViewPager2) bindings[9]);

        // Only the two tag-mapped views have their tags cleared here; the id-mapped views are not
        // touched.
        this.contentFrame.setTag(null);
        this.bottomLayout.setTag(null);

        // Null when slot 2 is empty; otherwise LoadingPagerBinding.bind wraps that view.
        this.includedBinding = bindings[2] != null ? LoadingPagerBinding.bind((View) bindings[2]) : null;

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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
