/*
 * Binds a stats item. mapBindings fills eleven slots: the root at 0, then a header title, two
 * ConstraintLayout sections and seven value or label texts at 1 to 10. These go to
 * ItemStatsBinding in its own order. The binding holds no variables, so executeBindings only
 * clears the dirtyFlags that invalidateAll set, including the call in the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

public class TextListBinding extends ItemStatsBinding {

	@Nullable
	private static final IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIds;

	@NonNull
	private final ConstraintLayout rootLayout11;

	private long dirtyFlags = -1L;

	static {
		viewIds = new SparseIntArray();
		// Slots follow the order listed here, so stats_third_value gets 10, the last index of the
		// eleven-element array.
		viewIds.put(ResourceIds.header_title, 1);
		viewIds.put(ResourceIds.stats_top, 2);
		viewIds.put(ResourceIds.stats_top_value, 3);
		viewIds.put(ResourceIds.stats_top_label, 4);
		viewIds.put(ResourceIds.stats_first_value, 5);
		viewIds.put(ResourceIds.stats_first_label, 6);
		viewIds.put(ResourceIds.stats_bottom, 7);
		viewIds.put(ResourceIds.stats_second_value, 8);
		viewIds.put(ResourceIds.stats_second_label, 9);
		viewIds.put(ResourceIds.stats_third_value, 10);
	}

	public TextListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
	}

	private TextListBinding(DataBindingComponent component, View root, Object[] views) {
		// Passes the bottom section, views[7], before the top section, views[2]. The header title,
		// views[1], is the last argument. Any change to an index here must match viewIds.
		super(component, root, 0,
				(ConstraintLayout) views[7],
				(ConstraintLayout) views[2],
				(TextView) views[9],
				(TextView) views[8],
				(TextView) views[10],
				(TextView) views[5],
				(TextView) views[6],
				(TextView) views[4],
				(TextView) views[3],
				(TextView) views[1]);
		rootLayout11 = (ConstraintLayout) views[0];
		// Clears the tag that mapBindings used to find the root, before setRootTag links root to
		// this binding.
		rootLayout11.setTag(null);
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
