package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

import com.veeyaar.supergradienttextview.GradientTextView;

/**
 * Concrete binding for the gradient card. The root ConstraintLayout takes slot 0 of the array
 * built at construction, and the nine mapped views take slots 1 to 9.
 */
public class GradientCardBindingImpl extends AbstractGradientCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    // Maps each view id to its slot in the bound views array
    static {
        // These slot numbers must match the objs indexes read in the private constructor. If one
        // changes without the other, the wrong view is cast: that throws ClassCastException, or
        // silently binds another view of the same type.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.card_view, 1);
        viewIdMap.put(ResourceIds.gradient_title, 2);
        viewIdMap.put(ResourceIds.title_text, 3);

        viewIdMap.put(ResourceIds.grid_layout, 4);
        viewIdMap.put(ResourceIds.counter_text, 5);
        viewIdMap.put(ResourceIds.action_button, 6);

        viewIdMap.put(ResourceIds.bottom_bar, 7);
        viewIdMap.put(ResourceIds.price_text, 8);
        viewIdMap.put(ResourceIds.subtitle_text, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings() returns true before executeBindings() has run.
     */
    private long dirtyFlags = -1L;

    public GradientCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 10 is the array length: slot 0 for the root plus nine mapped slots. A new entry in
        // viewIdMap needs this to grow.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, bindingInfo, viewIdMap));
    }

    private GradientCardBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        super(component,
                /* view */ view,
                /* fieldCount */ 0,
                /* btnSubscribe */ (Button) objs[6],
                /* gridLayout */ (GridLayout) objs[4],
                /* cardView */ (CardView) objs[1],
                /* bottomBar */ (LinearLayout) objs[7],
                /* gradientTitle */ (GradientTextView) objs[2],
                /* titleText */ (TextView) objs[3],
                /* subtitleText */ (TextView) objs[9],
                /* priceText */ (TextView) objs[8],
                /* counterText */ (TextView) objs[5]);

        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        // This runs after every field is assigned, so anything it triggers sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // All flag reads and writes lock on this, so a change made here is seen by hasPendingBindings() on another
        // thread.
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
            // This sets a single bit rather than -1; any non-zero value makes hasPendingBindings() return true.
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
