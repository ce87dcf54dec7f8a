/*
 * Binds a button item whose root is a LinearLayout. mapBindings fills five slots, the root at 0
 * and four ids at 1 to 4, and these go to ItemButtonBinding in slot order. With no variables or
 * observed fields, the only state is dirtyFlags: invalidateAll sets it to 1 and executeBindings
 * clears it.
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

import app.di.ResourceIds;

public class LinearButtonBinding extends ItemButtonBinding {

	@Nullable
	private static final IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIds;

	@NonNull
	private final LinearLayout rootLayout;

	private long dirtyFlags = -1L;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(ResourceIds.linear_button, 1);
		viewIds.put(ResourceIds.linear_content, 2);
		viewIds.put(ResourceIds.linear_image, 3);
		viewIds.put(ResourceIds.linear_text, 4);
	}

	public LinearButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
	}

	private LinearButtonBinding(DataBindingComponent component, View root, Object[] views) {
		super(component, root, 0,
				(AppCompatButton) views[1],
				(ConstraintLayout) views[2],
				(ImageView) views[3],
				(TextView) views[4]);
		rootLayout = (LinearLayout) views[0];
		// Clears the tag that mapBindings used to find the root, before setRootTag attaches this
		// binding to root.
		rootLayout.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
		// the first executeBindings runs.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			long flags = dirtyFlags;
			return flags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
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
