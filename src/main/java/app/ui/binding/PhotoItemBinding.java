/*
 * Exposes seven views of a photo item layout, including a SimpleDraweeView for the image, and
 * inflates that layout into its registered binding subclass. Unlike the concrete bindings here, it
 * makes the root ConstraintLayout a public field. Both inflate methods create a detached root, and
 * the one-argument form supplies the default binding component to the deprecated two-argument
 * form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.di.LayoutIds;

public abstract class PhotoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final SimpleDraweeView photo;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View divider;

    protected PhotoItemBinding(Object bindingComponent, View view, int localFieldCount, TextView nameText,
		ConstraintLayout rootLayout, FrameLayout frame, SimpleDraweeView photo,
		TextView captionText, TextView dateText, View divider) {
	super(bindingComponent, view, localFieldCount);
	this.nameText = nameText;
	this.rootLayout = rootLayout;
	this.frame = frame;
	this.photo = photo;
	this.captionText = captionText;
	this.dateText = dateText;
	this.divider = divider;
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
	return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
	// With a null parent the root gets no layout parameters, so the caller must add it to a parent
	// and set them. The cast fails if the layout's binding is not a PhotoItemBinding.
	return (PhotoItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.photo_item, null, false, bindingComponent);
    }

}
