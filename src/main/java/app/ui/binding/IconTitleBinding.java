/*
 * Binds a three-view row, a root ConstraintLayout plus an icon and a label, into
 * ImageTextRowBinding. Slot 1 (img_item_icon) becomes icon and slot 2 (tv_item_label) becomes
 * label, while slot 0 is the root, kept privately. The layout has no variables, so the dirty flag
 * only marks a pending rebind between invalidateAll and executeBindings.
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

public class IconTitleBinding extends ImageTextRowBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags;
	@NonNull
	private final ConstraintLayout rootLayout;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds.img_item_icon, 1);
		sViewsWithIds.put(ResourceIds.tv_item_label, 2);
	}

	public IconTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	private IconTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (ImageView) bindings[1],
				(TextView) bindings[2]);
		this.mDirtyFlags = -1;
		// The root has no id entry, so mapBindings puts it in slot 0 by its tag. That tag is
		// cleared once the reference is kept.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to apply, so executing only clears the pending state that
			// hasPendingBindings reads.
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1;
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
