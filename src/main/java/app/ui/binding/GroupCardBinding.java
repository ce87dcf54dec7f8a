/*
 * Exposes the views of a card as public final fields set once by a subclass: a preview image, an
 * action button, a constraint Group and two images. A Group lets the views it references be shown
 * or hidden together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class GroupCardBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView previewImage;

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final CardView cardView;

	@NonNull
	public final Group contentGroup;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final ImageView badgeImage;

	/**
	 * iconImage and badgeImage share a type, so a subclass call that swaps them still compiles but
	 * binds the wrong views.
	 */
	protected GroupCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView previewImage, MaterialButton actionButton, CardView cardView, Group contentGroup, ImageView iconImage, ImageView badgeImage) {
		super(bindingComponent, root, localFieldCount);
		this.previewImage = previewImage;
		this.actionButton = actionButton;
		this.cardView = cardView;
		this.contentGroup = contentGroup;
		this.iconImage = iconImage;
		this.badgeImage = badgeImage;
	}
}
