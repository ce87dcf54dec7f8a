/*
 * Binds a simple card with a divider, a card, an image and a text. Unlike its siblings, it
 * declares no root field of its own; views[0] goes to ItemCardSimpleBinding as the root layout
 * instead. It has no variables, so a rebind only resets dirtyFlags to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

public class CardTextBinding extends ItemCardSimpleBinding {

	@Nullable
	private static final IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIds;

	private long dirtyFlags = -1L;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(ResourceIds.simple_card_divider, 1);
		viewIds.put(ResourceIds.simple_card, 2);
		viewIds.put(ResourceIds.simple_card_image, 3);
		viewIds.put(ResourceIds.simple_card_text, 4);
	}

	public CardTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
	}

	/**
	 * The array has five slots: slot 0 is the root and slots 1 to 4 follow viewIds. For example,
	 * views[1] is the divider, which is passed last as a plain View.
	 */
	private CardTextBinding(DataBindingComponent component, View root, Object[] views) {
		super(component, root, 0,
				(ConstraintLayout) views[0],
				(CardView) views[2],
				(ImageView) views[3],
				(TextView) views[4],
				(View) views[1]);
		// rootLayout is inherited. This line runs after the super call, so it sees whatever that
		// constructor stored.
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
