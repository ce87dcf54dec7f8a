/*
 * Binds a panel layout's ConstraintLayout root, image, container and button to typed fields, with
 * no variables or observed data. The public constructor has mapBindings walk the root and fill a
 * four-slot array, with slot 0 read as the root and slots 1 to 3 taken from viewIdMap. The private
 * constructor hands those slots to the superclass, then tags the root and calls invalidateAll. The
 * dirty flag starts at -1 and invalidateAll sets it to 1; executeBindings only clears it, so a
 * rebind ends with nothing pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ButtonPanelBindingImpl extends ButtonRowBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    // Maps each view id to its slot in the bound views array
    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(ResourceIds.panel_image, 1);
        viewIdMap.put(ResourceIds.panel_container, 2);
        viewIdMap.put(ResourceIds.panel_button, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 leaves hasPendingBindings() true until executeBindings() first clears the flags.
     */
    private long dirtyFlags = -1L;

    public ButtonPanelBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 4 is the size of the array mapBindings returns: one slot for the root plus slots 1 to 3.
        // A viewIdMap slot at 4 or above would not fit.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, bindingInfo, viewIdMap));
    }

    private ButtonPanelBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        super(component,
                /* view */ view,
                /* fieldCount */ 0,
                (AppCompatButton) objs[3],
                (ImageView) objs[1],
                (LinearLayout) objs[2]);

        this.rootLayout = (ConstraintLayout) objs[0];
        // Clears the plain tag the layout gave the root, which mapBindings used to place it in
        // slot 0, before setRootTag stores this binding on the view.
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
