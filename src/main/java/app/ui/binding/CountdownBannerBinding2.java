/*
 * Binds a screen whose root includes a countdown banner layout, so along with plain views it owns
 * a nested binding and passes its own state on to it. mapBindings fills ten slots: the root at 0,
 * the included banner binding at 1, and the eight viewIds entries at 2 to 9. invalidateAll,
 * hasPendingBindings and executeBindings each reach the banner too. A rebind of this screen
 * therefore refreshes the banner, and pending work in either binding counts as pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class CountdownBannerBinding2 extends ScreenContentBinding {

	@Nullable
	private static final IncludedLayouts includes;

	@Nullable
	private static final SparseIntArray viewIds;

	@NonNull
	private final ConstraintLayout rootLayout9;

	private long dirtyFlags = -1L;

	static {
		// Declares one include on the root, slot 0: the layout_banner_countdown layout, placed in
		// slot 1. The size of 10 matches the view count passed to mapBindings.
		includes = new IncludedLayouts(10);
		includes.setIncludes(0, new String[] { "layout_banner_countdown" }, new int[] { 1 }, new int[] {
				LayoutIds.layout_banner_countdown });
		viewIds = new SparseIntArray();
		viewIds.put(ResourceIds.screen_header, 2);
		viewIds.put(ResourceIds.screen_frame, 3);
		viewIds.put(ResourceIds.top_image, 4);
		viewIds.put(ResourceIds.screen_bar, 5);
		viewIds.put(ResourceIds.screen_title, 6);
		viewIds.put(ResourceIds.screen_subtitle, 7);
		viewIds.put(ResourceIds.screen_list, 8);
		viewIds.put(ResourceIds.screen_other_list, 9);
	}

	public CountdownBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
	}

	private CountdownBannerBinding2(DataBindingComponent component, View root, Object[] views) {
		// localFieldCount is 1 here, where the sibling bindings pass 0. views[1] is the binding
		// object made for the include rather than a View.
		super(component, root, 1,
				(ConstraintLayout) views[2],
				(FrameLayout) views[3],
				(ImageView) views[4],
				(AbstractCardInfoBinding) views[1],
				(RecyclerView) views[9],
				(RecyclerView) views[8],
				(RelativeLayout) views[5],
				(AppCompatTextView) views[6],
				(TextView) views[7]);
		// countdownBanner must already be set by the parent constructor; this registers this
		// binding as its container.
		setContainedBinding(countdownBanner);
		rootLayout9 = (ConstraintLayout) views[0];
		rootLayout9.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			long flags = dirtyFlags;
			if (flags != 0) {
				return true;
			}
		}
		// Even when this binding has no changes of its own, pending work in the banner makes the
		// result true.
		if (countdownBanner.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		// Invalidating the banner as well keeps a full refresh of this screen from leaving the
		// banner out of date.
		countdownBanner.invalidateAll();
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
		// Runs the banner's bindings after clearing this binding's flag, so one executeBindings
		// pass covers both.
		executeBindingsOn(countdownBanner);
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
