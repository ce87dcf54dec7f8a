/*
 * Binds a frame that holds one RecyclerView. mapBindings fills two slots, the FrameLayout root at
 * 0 and recycler_view at 1, and RecyclerFrameBinding stores them as container and recyclerView. No
 * variables are bound, so a rebind only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

public class RecyclerBinding3 extends RecyclerFrameBinding {

	@Nullable
	private static final IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIds;

	private long dirtyFlags = -1L;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(ResourceIds.recycler_view, 1);
	}

	public RecyclerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
	}

	private RecyclerBinding3(DataBindingComponent component, View root, Object[] views) {
		super(component, root, 0,
				(FrameLayout) views[0],
				(RecyclerView) views[1]);
		// container is views[0], already assigned by the RecyclerFrameBinding constructor by the
		// time this runs. Clearing its tag removes the marker that mapBindings relied on.
		container.setTag(null);
		setRootTag(root);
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
