/*
 * Binds a photo item with a header, two dividers, a SimpleDraweeView, a footer with an icon and a
 * preview, a Group, a badge and a Material button. mapBindings fills thirteen slots, the root at 0
 * and twelve ids at 1 to 12. The constructor hands them to ItemPhotoBinding in an order unrelated
 * to the slot numbers. There are no variables, so executeBindings sets no view and only clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import app.di.ResourceIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public class MaterialDraweeBinding extends ItemPhotoBinding {

	@Nullable
	private static final IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIds;

	@NonNull
	private final ConstraintLayout rootLayout10;

	private long dirtyFlags = -1L;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(ResourceIds.header_title, 1);
		viewIds.put(ResourceIds.top_image, 2);
		viewIds.put(ResourceIds.photo_top_divider, 3);
		viewIds.put(ResourceIds.photo_content, 4);
		viewIds.put(ResourceIds.photo_drawee, 5);
		viewIds.put(ResourceIds.photo_bottom_divider, 6);
		viewIds.put(ResourceIds.photo_footer, 7);
		viewIds.put(ResourceIds.photo_icon, 8);
		viewIds.put(ResourceIds.photo_preview, 9);
		viewIds.put(ResourceIds.photo_group, 10);
		viewIds.put(ResourceIds.photo_badge, 11);
		viewIds.put(ResourceIds.photo_button, 12);
	}

	public MaterialDraweeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
	}

	private MaterialDraweeBinding(DataBindingComponent component, View root, Object[] views) {
		// Each argument is a slot cast to one type; for example, views[9] is the preview
		// AppCompatImageView and views[5] is the SimpleDraweeView. views[3] and views[6] are both
		// plain Views, so the casts would not catch those two being swapped.
		super(component, root, 0,
				(AppCompatImageView) views[9],
				(MaterialButton) views[12],
				(ConstraintLayout) views[7],
				(Group) views[10],
				(ConstraintLayout) views[4],
				(ImageView) views[2],
				(AppCompatImageView) views[11],
				(SimpleDraweeView) views[5],
				(ImageView) views[8],
				(TextView) views[1],
				(View) views[3],
				(View) views[6]);
		// Keeps the root as a ConstraintLayout. If the layout's root changes type, this cast fails
		// when the binding is built.
		rootLayout10 = (ConstraintLayout) views[0];
		rootLayout10.setTag(null);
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
