/*
 * Binds a card list item with thirteen named child views, including a checkbox, an image, a title,
 * labels, footer texts and a note. mapBindings fills a fourteen-slot array, and the slots are
 * passed to ItemCardBinding in that constructor's order. Nothing is bound from data: setVariable
 * accepts no variable, onFieldChange observes nothing, and executeBindings only clears the flag
 * that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

public class CardItemBinding4 extends ItemCardBinding {

	@Nullable
	private static final IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIds;

	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1L;

	static {
		viewIds = new SparseIntArray();
		// Slots run from 1 to 13 in the order listed and must stay below the count of 14 passed to
		// mapBindings. Adding an id means raising that count.
		viewIds.put(ResourceIds.card_item_image, 1);
		viewIds.put(ResourceIds.card_item_title, 2);
		viewIds.put(ResourceIds.card_item_card, 3);
		viewIds.put(ResourceIds.card_item_content, 4);
		viewIds.put(ResourceIds.card_item_subtitle, 5);
		viewIds.put(ResourceIds.check_box, 6);
		viewIds.put(ResourceIds.card_item_details, 7);
		viewIds.put(ResourceIds.card_item_label, 8);
		viewIds.put(ResourceIds.card_item_value, 9);
		viewIds.put(ResourceIds.card_item_footer, 10);
		viewIds.put(ResourceIds.card_item_footer_start, 11);
		viewIds.put(ResourceIds.card_item_footer_end, 12);
		viewIds.put(ResourceIds.card_item_note, 13);
	}

	public CardItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
	}

	private CardItemBinding4(DataBindingComponent component, View root, Object[] views) {
		// Arguments are not in slot order; for example, views[3] is the card and views[6] is the
		// checkbox. Renumbering viewIds therefore means updating each index here.
		super(component, root, 0,
				(CardView) views[3],
				(AppCompatCheckBox) views[6],
				(ImageView) views[1],
				(LinearLayout) views[10],
				(ConstraintLayout) views[4],
				(LinearLayout) views[7],
				(TextView) views[2],
				(TextView) views[8],
				(TextView) views[5],
				(TextView) views[13],
				(TextView) views[9],
				(TextView) views[11],
				(TextView) views[12]);
		rootLayout = (ConstraintLayout) views[0];
		// Clears the tag that mapBindings used to find the root view. setRootTag then links root
		// to this binding.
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
