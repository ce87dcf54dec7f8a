package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.e_2;
import androidx.databinding.g_2;

public class SingleTextBindingImpl extends AbstractSingleTextBinding  {

    @Nullable
    private static final g_2.i_2 bindingInfo = null;

    /**
     * There is no id map because the one bound view is the root itself.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;

    public SingleTextBindingImpl(@Nullable e_2 component, @NonNull View root) {
        // Length 1 holds only the root, in slot 0.
        this(component, root, g_2.u(component, root, 1, bindingInfo, viewIdMap));
    }

    private SingleTextBindingImpl(e_2 extraWrapCallback, View view, Object[] objs) {
        super(extraWrapCallback,
                /* root */ view,
                /* fieldCount */ 0,
                /* messageText */ (TextView) objs[0]);

        // The root TextView is the messageText field, so its tag is cleared through that field.
        this.messageText.setTag(null);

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
