package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.g_2;

import app.di.ResourceIds;

/**
 * Concrete binding for the button panel. The root ConstraintLayout is in slot 0; the image,
 * container and button are in slots 1 to 3.
 */
public class ButtonPanelBindingImpl extends ButtonRowBinding2  {

    @Nullable
    private static final g_2.i_2 bindingInfo = null;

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
     * -1 leaves p() true until h() first clears the flags.
     */
    private long dirtyFlags = -1L;

    public ButtonPanelBindingImpl(@Nullable e_2 component, @NonNull View root) {
        // 4 is the array length: the root plus three mapped slots.
        this(component, root, g_2.u(component, root, 4, bindingInfo, viewIdMap));
    }

    private ButtonPanelBindingImpl(e_2 extraWrapCallback, View view, Object[] objs) {
        // The order follows the superclass parameters: the button (slot 3), then the image (slot
        // 1), then the container (slot 2).
        super(extraWrapCallback,
                /* view */ view,
                /* fieldCount */ 0,
                (AppCompatButton) objs[3],
                (ImageView) objs[1],
                (LinearLayout) objs[2]);

        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);

        z(view);
        r();
    }

    @Override
    protected void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean p() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void r() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        x();
    }
}
