/*
 * Binds a screen layout's root ConstraintLayout and seventeen child views to the typed fields of
 * its superclass, with no variables or observed data. mapBindings fills an eighteen-slot array
 * from the root and viewIdMap. The private constructor casts each slot, passes the views up in the
 * superclass's parameter order, tags the root and calls invalidateAll. executeBindings only clears
 * the dirty flag, so hasPendingBindings() turns false after each rebind and true again after each
 * invalidateAll.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

public class MainMenuBindingImpl extends ChatScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    // Maps each view id to its slot in the bound views array
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.top_view, 1);
        viewIdMap.put(ResourceIds.top_overlay, 2);
        viewIdMap.put(ResourceIds.first_image, 3);

        viewIdMap.put(ResourceIds.second_image, 4);
        viewIdMap.put(ResourceIds.third_image, 5);
        viewIdMap.put(ResourceIds.label_text, 6);

        viewIdMap.put(ResourceIds.divider_view, 7);
        viewIdMap.put(ResourceIds.first_line_text, 8);
        viewIdMap.put(ResourceIds.second_line_text, 9);

        viewIdMap.put(ResourceIds.third_line_text, 10);
        viewIdMap.put(ResourceIds.fourth_line_text, 11);
        viewIdMap.put(ResourceIds.menu_list, 12);

        // The action_button, bottom_bar, price_text and subtitle_text ids also appear in other
        // binding maps. mapBindings searches only under this root, so sharing an id across layouts
        // does not mix their views.
        viewIdMap.put(ResourceIds.action_button, 13);
        viewIdMap.put(ResourceIds.caption_text, 14);
        viewIdMap.put(ResourceIds.bottom_bar, 15);

        viewIdMap.put(ResourceIds.price_text, 16);
        viewIdMap.put(ResourceIds.subtitle_text, 17);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at the start, so hasPendingBindings() is true from construction until executeBindings() clears them.
     */
    private long dirtyFlags = -1L;

    public MainMenuBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus slots 1 to 17 from viewIdMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, bindingInfo, viewIdMap));
    }

    private MainMenuBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // Seventeen views are passed in the superclass's order, not slot order. The line texts go
        // 10, 9, 8 (third_line_text, second_line_text, first_line_text), and slots 1 and 2
        // (top_view, top_overlay) come last as plain View. Reordering either group silently
        // misassigns views of the same type.
        super(component,
                /* view */ view,
                /* fieldCount */ 0,
                (AppCompatButton) objs[13],
                (ImageView) objs[3],
                (ImageView) objs[4],
                (ImageView) objs[5],
                (LinearLayout) objs[15],
                (RecyclerView) objs[12],
                (View) objs[7],
                (TextView) objs[10],
                (TextView) objs[9],
                (TextView) objs[8],
                (TextView) objs[6],
                (TextView) objs[11],
                (TextView) objs[14],
                (TextView) objs[17],
                (TextView) objs[16],
                (View) objs[1],
                (View) objs[2]);

        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // It locks on this because hasPendingBindings() and invalidateAll() touch the same flags.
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
