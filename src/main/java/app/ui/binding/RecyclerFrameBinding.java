/*
 * Base for the recycler_frame binding; it holds the frame container and its RecyclerView. inflate
 * supplies the default DataBindingComponent. inflateWithComponent inflates recycler_frame through
 * inflateInternal with no parent and attachToRoot false. It then casts the result to this type,
 * and the cast fails if the layout is bound by an unrelated class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;

public abstract class RecyclerFrameBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final RecyclerView recyclerView;

	protected RecyclerFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.recyclerView = recyclerView;
	}

	@NonNull
	public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static RecyclerFrameBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (RecyclerFrameBinding) inflateInternal(inflater, LayoutIds.recycler_frame,
				null, false, bindingComponent);
	}
}
