/*
 * Binds a card layout's root and seven child views to the typed fields of its superclass, with no
 * variables or observed data. The public constructor has mapBindings fill an eight-slot array,
 * with slot 0 for the root ConstraintLayout and slots 1 to 7 from viewIdMap. The private
 * constructor casts each slot to its view type, passes them up, tags the root and calls
 * invalidateAll. After that, the dirty flag only moves between non-zero after invalidation and
 * zero after executeBindings.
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

import app.di.ResourceIds;

public class ImageCardBindingImpl extends ProfileBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    // Maps each view id to its slot in the bound views array
    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(ResourceIds.background_image, 1);
        viewIdMap.put(ResourceIds.card_text, 2);

        viewIdMap.put(ResourceIds.header_text, 3);
        viewIdMap.put(ResourceIds.body_text, 4);

        viewIdMap.put(ResourceIds.card_container, 5);

        viewIdMap.put(ResourceIds.arrow_image, 6);

        viewIdMap.put(ResourceIds.note_text, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at the start, so hasPendingBindings() returns true before the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public ImageCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 8 is the array size: one slot for the root plus the seven ids in viewIdMap, numbered 1
        // to 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, bindingInfo, viewIdMap));
    }

    private ImageCardBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // Arguments follow the superclass's parameter order, not slot order. For example, slot 6
        // (arrow_image) goes first and slot 1 (background_image) second, cast to
        // AppCompatImageView. A layout view of another type would fail its cast here with
        // ClassCastException.
        super(component,
                /* view */ view,
                /* fieldCount */ 0,
                (ImageView) objs[6],
                (AppCompatImageView) objs[1],
                (LinearLayout) objs[5],
                (TextView) objs[3],
                (TextView) objs[4],
                (TextView) objs[7],
                (TextView) objs[2]);

        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
        // Any non-zero value marks the binding as pending for hasPendingBindings().
        synchronized (this) {
            this.dirtyFlags = 1L;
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
