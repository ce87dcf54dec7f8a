/*
 * Binds a card layout's root and six child views to the typed fields inherited from
 * AbstractCardInfoBinding, with no variables or observed data. mapBindings fills a seven-slot
 * array: slot 0 holds the root ConstraintLayout and slots 1 to 6 come from viewIdMap. The private
 * constructor passes the slots in the superclass's parameter order, then tags the root and calls
 * invalidateAll. executeBindings only resets the dirty flag, so each rebind simply clears the
 * pending state.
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

import app.di.ResourceIds;

public class CardInfoBindingImpl extends AbstractCardInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    // Maps each view id to its slot in the bound views array
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.time_text, 1);
        viewIdMap.put(ResourceIds.status_text, 2);

        viewIdMap.put(ResourceIds.icon_image, 3);

        viewIdMap.put(ResourceIds.footer_text, 4);
        viewIdMap.put(ResourceIds.detail_text, 5);

        viewIdMap.put(ResourceIds.name_text, 6);
    }

    /**
     * Starts at -1 so hasPendingBindings() is true before the first executeBindings();
     * invalidateAll later sets 1, which is also non-zero.
     */
    private long dirtyFlags = -1L;

    public CardInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, bindingInfo, viewIdMap));
    }

    private CardInfoBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // Slot order differs from argument order. For example, nameText takes slot 6 (name_text)
        // while timeText takes slot 1 (time_text), so each cast must follow its viewIdMap number,
        // not its position.
        super(component, view, 0,
                (ConstraintLayout) objs[0],
                (TextView) objs[6],
                (ImageView) objs[3],
                (TextView) objs[1],
                (TextView) objs[2],
                (TextView) objs[5],
                (TextView) objs[4]);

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
