/*
 * Binds a dialog layout. mapBindings fills a seven-slot array: the root goes in slot 0 and the six
 * ids in viewIds go in slots 1 to 6. The constructor then hands the six child views to
 * DialogActionBinding2 in the order that constructor expects. The binding has no variables or
 * observed fields, so its only state is dirtyFlags: the constructor marks it dirty and requests a
 * rebind, and executeBindings resets the flag to zero without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

public class ButtonGuidelineBinding extends DialogActionBinding2 {

	@Nullable
	private static final IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIds;

	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Starts with all bits set, and the constructor's invalidateAll replaces it with 1. Any
	 * nonzero value means a rebind is pending.
	 */
	private long dirtyFlags = -1L;

	static {
		// Each value is the slot in the views array that receives the view with that id. Slot 0 is
		// kept for the root, so numbering starts at 1 and the count passed to mapBindings is 7.
		viewIds = new SparseIntArray();
		viewIds.put(ResourceIds.dialog_image, 1);
		viewIds.put(ResourceIds.dialog_icon, 2);
		viewIds.put(ResourceIds.dialog_title, 3);
		viewIds.put(ResourceIds.dialog_message, 4);
		viewIds.put(ResourceIds.dialog_button, 5);
		viewIds.put(ResourceIds.dialog_guideline, 6);
	}

	public ButtonGuidelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
	}

	private ButtonGuidelineBinding(DataBindingComponent component, View root, Object[] views) {
		// Arguments pick slots by the numbers in viewIds, not in order; for example, views[5] is
		// dialog_button. A view of another type in the layout fails here with ClassCastException.
		super(component, root, 0,
				(AppCompatButton) views[5],
				(AppCompatTextView) views[4],
				(Guideline) views[6],
				(AppCompatTextView) views[3],
				(AppCompatImageView) views[2],
				(AppCompatImageView) views[1]);
		rootLayout = (ConstraintLayout) views[0];
		rootLayout.setTag(null);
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
